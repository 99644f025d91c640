/*
 * Contract for loading one dietitian's data and a paged list for that dietitian.
 */
package Presenter;

public interface DietitianPresenter {
   void loadDietitianDate(String url,int nutritionistId);

    void loadListData(String url,int nutritionistId,int pageit);
}
