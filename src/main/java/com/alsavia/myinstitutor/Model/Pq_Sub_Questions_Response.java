/*
 * Declares an empty model class with no fields or methods.
 */
package com.alsavia.myinstitutor.Model;

public class Pq_Sub_Questions_Response {
}
