package com.garleria.base.manager;

import java.io.Serializable;

/**
 * Supertype of the app's user info, which is stored as JSON.
 */
public class BaseUserInfo implements Serializable {
}
