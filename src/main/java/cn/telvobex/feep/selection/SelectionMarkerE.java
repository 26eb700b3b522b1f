/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package cn.telvobex.feep.selection;

public class SelectionMarkerE {
}
