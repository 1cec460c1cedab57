/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.alsavia.myinstitutor.Model;

public class Capsule_Model {
}
