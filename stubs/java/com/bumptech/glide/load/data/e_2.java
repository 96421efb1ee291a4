// Compile-only stand-in: only app/version/ObjectWrapper names it, as the type of a Glide data
// fetcher, in a role no job reaches.
package com.bumptech.glide.load.data;

public interface e_2<T> extends DataFetcher<T> {
}
