/*
 * A request held back until execute() sends it and reports the result to the given listener.
 */
package cn.telvobex.feep.particular.request;

import cn.telvobex.feep.core.network.callback.ResponseListener;

public abstract class RequestTask<T> {

  public abstract void execute(ResponseListener<T> response);

}
