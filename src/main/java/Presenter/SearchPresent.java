/*
 * Contract for searching with a key and page number from a base URL.
 */
package Presenter;

public interface SearchPresent {
    void  getSerchDate(String url,String searchKey,int pageit);
}
