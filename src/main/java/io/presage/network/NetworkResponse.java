/*
 * Base of network call results; its package-private constructor lets only classes in this package
 * extend it.
 */
package io.presage.network;

/**
 * The result of a network call; its kinds live in this package.
 */
public abstract class NetworkResponse {
    NetworkResponse() {
    }
}
