/*
 * An empty interface that declares no methods.
 */
package cn.telvobex.feep.core.services;

public interface PluginProvider {
}
