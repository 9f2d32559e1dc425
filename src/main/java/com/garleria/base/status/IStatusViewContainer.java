/*
 * Exposes the status container that a screen has placed around its content.
 */
package com.garleria.base.status;

public interface IStatusViewContainer {
    StatusViewContainer getStatusViewContainer();
}
