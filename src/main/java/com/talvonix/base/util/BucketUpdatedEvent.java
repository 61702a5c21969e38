/*
 * An empty final class with no fields, so instances carry only their type.
 */
package com.talvonix.base.util;

public final class BucketUpdatedEvent {}
