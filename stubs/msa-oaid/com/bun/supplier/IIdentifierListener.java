// Stand-in for the MSA device-identifier SDK (OAID): the listener that receives the identifiers.
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
