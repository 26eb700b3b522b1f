package cn.telvobex.feep.core.services;

/** Looks up contacts of the logged-in user's address book. */
public interface AppSettings {
}
