package com.RenvoBex.Quizer_Cats;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;

import engine.AppFlags;
import engine.BaseApplication;
import engine.DEBUG;
import engine.MathUtil;

import ads.AdHelper;
import ads.AdContainer;
import ads.AdBanner;

import com.RenvoBex.Quizer_Cats.quiz.CatTags;
import com.RenvoBex.Quizer_Cats.quiz.CatQuestionView;

/**
 * Klasa g³ówna, która wszystko ³¹czy we w³aœciwy sposób i obs³uguje ewenty.
 * 
 */
public class A_Quizer extends engine.BaseActivity {

    public AdBanner         adView;
    

    public dialogs.DialogHelper dialogHelper;

    // Tryb pracy aplikacji.
    private int  mode;

    private AdHelper adHelper;

   public MainMenuView   gameLayout  = null;
   public AdContainer        adContainer;
   public V_TopView  topView        = null;

    /**
     * Cstr
     */
    public A_Quizer() {
        AppFlags.release = true;
        AppFlags.testing = false;
        AppFlags.debug = false;

        log("start aplikacji");
    }

    void log(String s) {
        DEBUG.log(3, getClass(), s);
    }
    
    /*
     * Obs³uguje zmianê orientacji urz¹dzenia na masaka. Ã¾eby obsªugiwa³ zmienianie z landscape do portrait i na odwrót.
     */
    @Override
    public final void onOrientationChanged(Configuration configuration) {

        log("New orientation =" + engine.Orientation.toName(configuration.orientation));

        // The orientation is stored in MathUtil before relayout, so the new layout is scaled for
        // the new orientation.
        MathUtil.setOrientation(configuration.orientation);

        gameLayout.relayout();
    }

    @Override
    public final void restoreState(Bundle state) {
        // Only the quiz state is restored, and gameLayout must already exist, so this depends on
        // onCreate having run first.
        gameLayout.quizGame.session.restoreState(state);
    }

    @Override
    public final boolean onKey(byte type, int key) {
        // Only type 0 with the back key is acted on. The method always
        // returns false, so no key is reported as consumed.
        switch (type) {
        case 0:
            if (key == KeyEvent.KEYCODE_BACK) {
                gameLayout.onExitPressed();
            }
            break;
        default:
            break;
        }
        return false;
    }

    @Override
    public final void saveState(Bundle state) {        
        gameLayout.quizGame.session.saveState(state);
    }

    /**
     * Pobiera aktualny tryb pracy aplikacji
     * 
     * @return tryb pracy aplikacji
     */
    public final int getMode() {
        return mode;
    }
    
    private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Tworzy i inicializuje wszystkie potrzebne kontrolki
     */
    @Override
    public final void onCreate() {
        CatQuestionView.activity = this;

        String[] keywords = null;

        // This must run before V_TopView and AdContainer are built, because both size themselves
        // through MathUtil.scaleX and scaleY.
        MathUtil.init(this);
                
        if (BaseApplication.isDebugMode()) {
            keywords = AdBanner.debugKeywords;
        }

        DisplayMetrics dm = getDisplayMetrics();
        if (dm != null) {
                DEBUG.log(3, this, "Screen pixels : " + dm.widthPixels + "x" + dm.heightPixels);
                DEBUG.log(3, this, "Screen physical pixels per inch : " + dm.xdpi + "x" + dm.ydpi);
                DEBUG.log(3, this, "density : " + dm.density);
                DEBUG.log(3, this, "scaledDensity : " + dm.scaledDensity);
        }
                
        widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Bundle extras = getIntent( ). getExtras( );
        if( extras != null ) {
            // A missing id leaves widgetId invalid, just as missing extras do.
            widgetId = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID,   AppWidgetManager.INVALID_APPWIDGET_ID );
        }
        else {
            log( "Brak zdarzenia extra !" );
        }
        
        // Mode 1 means the activity was started from a home-screen widget with a valid id. Mode
        // 2 covers every other start.
        if( widgetId  != AppWidgetManager.INVALID_APPWIDGET_ID )  {
            mode = 1;
            // The result is handed on when the activity finishes, so it is set now.
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult( RESULT_OK, resultValue);
        } else {
            mode = 2;
        }
        
        
                
             //obiekt do zarzadzania reklamami
             adView = new AdBanner(this, com.google.ads.AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID", keywords);
             adView.setKeywords(CatTags.keywords);

             // The container gets the same value for both sizes, 390 scaled on the Y axis.
             adContainer = new AdContainer(this, adView, (int) MathUtil.scaleY(390.0F, 3), (int) MathUtil.scaleY(390.0F, 3), new MenuCallback(this));
             adHelper = new AdHelper();
             adHelper.attach(adView);
        
             gameLayout = new MainMenuView(this);
             gameLayout.init(this);
        
             topView = new V_TopView(this);
             topView.activity = this;
        
             // Views stack in the order they are added: gameLayout at the bottom, the ad container
             // over it, and topView last, so its overlay is drawn above everything.
             setContentView(gameLayout);
             addContentView(adContainer.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
               ViewGroup.LayoutParams.WRAP_CONTENT));
             addContentView(topView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
               ViewGroup.LayoutParams.FILL_PARENT));
             
             dialogHelper = dialogs.DialogHelper.create(this);
             dialogHelper.setActive(false);
             gameLayout.prepare(this);

    }

    @Override
    public final void onAppResume() {
        gameLayout.quizGame.relayoutPages();
        adHelper.resume();
        resumeApp();

        topView.invalidate();
    }

    @Override
    public final void onAppPause() {
        pauseApp();

        topView.invalidate();
        adHelper.pause();
    }


    @Override
    public final void onAppDestroy() {
        gameLayout.release();
        
        
        // When opened from a widget, the widget is redrawn on exit; its id was set as the
        // RESULT_OK result at creation.
        if( widgetId != AppWidgetManager.INVALID_APPWIDGET_ID ) {
            AppWidgetManager awm = AppWidgetManager.getInstance( this );
            Quizer_WidgetProvider.updateWidget( this, awm, widgetId );
            log( "Robi Update" );
        }
    }
    
 }
