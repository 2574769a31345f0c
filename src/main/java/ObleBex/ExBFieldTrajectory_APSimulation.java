/*
 * Builds and runs an EJS particle-trajectory simulation around a model and view. The constructor
 * links the model, the simulation and a new view to each other, sets the timing, resets to initial
 * values, then adds the description page and applies a locale. getWindowsList and getMainWindow
 * report window names by string; the constructor's window capture and setViewLocale use those same
 * element names. setViewLocale pushes translated titles, labels, number formats and images into
 * view elements. initMoodle opens a Moodle connection only when the launcher carries every
 * required parameter.
 */
package ObleBex;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A simulation
 */
class ExBFieldTrajectory_APSimulation extends Simulation { 

  /**
   * Set once in the constructor, then used by setViewLocale to look up view elements by name.
   */
  private ExBFieldTrajectory_APView _view;

	//-----------------------------------
    // Constructor
    //-----------------------------------

  public ExBFieldTrajectory_APSimulation(ExBFieldTrajectory_AP _model, 
                   	                    String _viewName, 
                   	                    java.awt.Frame _mainFrame, 
                   	                    java.net.URL _codebase, 
                   	                    boolean autoplay) { 
    videoUtil = new VideoUtilClass(); 
    // Reading a system property can throw a SecurityException in a restricted runtime such as an
    // applet, so the catch falls back to not running under EJS; only the exact string "true"
    // counts as running under EJS.
    try { // Are we under EJS? 
      setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
    } catch (Exception exc) {
      setUnderEjs(false); 
    } 
    setCodebase (_codebase); 
    setModel(_model); 
    // Create all the reference variables 
    _model._simulation = this; 
    // The view receives this simulation, so setModel must already have run before the view is
    // constructed.
    _model._view = _view =  new ExBFieldTrajectory_APView(this, _viewName, _mainFrame); 
    setView(_view); 
    // Applet runs capture the main window under "ParticleTrajectory", the same name getMainWindow
    // returns.
    if (_model._isApplet()) { // in case this is being run, capture window info
    	_model._getApplet().captureWindow(_model, "ParticleTrajectory"); 
    } 
    // Redraws ten times per second; the model decides how many steps run between two redraws.
    setFPS(10); 
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); 
    // Both branches call reset() and setAutoplay(false); they differ only in which of the two runs
    // first.
    if (autoplay) { 
      setAutoplay(false); reset(); // set initial values
    } else { 
      reset(); // set initial values
      setAutoplay(false); 
    } 
    
    // The description page is registered first, then the panel is rebuilt so the new page shows up
    // in it.
    addDescriptionPage("ExBTrajectory", 693, 326, true);
    recreateDescriptionPanel();
    
    // A "locale" applet parameter wins when present; otherwise the simulation's current locale
    // item is applied again, so the view texts are refreshed in either case.
    if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
    	setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    else 
    	setLocaleItem(this.getLocaleItem(), false);
    
  } // end of constructor 

  /**
   * Gets the list of windows of this simulation
   */
    @Override 
  public java.util.List<String> getWindowsList() { 
    // A new list is built on every call, so a caller that changes it does not affect later calls.
    java.util.List<String> list = new java.util.ArrayList<String>(); 
    // These names must match the window element names used in setViewLocale.
    list.add("ParticleTrajectory"); list.add("dialog_grafici"); 
    return list;
  }
  
  /**
   * Gets the "main" view window
   */
  @Override
  public String getMainWindow() { 
  	return "ParticleTrajectory";
  }
  
	//-----------------------------------
  // Update
	//-----------------------------------

    @Override 
  protected void setViewLocale() { 

    // translateString looks up the key and returns the second argument when no translation exists,
    // so each default here is the text shown in the base language; setProperty returns the
    // element, which lets calls chain.
    _view.getConfigurableElement("ParticleTrajectory").setProperty("title", translateString("View.ParticleTrajectory.title", "\"ParticleTrajectory\"")).
    	setProperty("size", translateString("View.ParticleTrajectory.size", "\"612,608\""));
    // Elements with nothing to translate are still looked up by name, and each uses the same name
    // as in the view.
    _view.getConfigurableElement("drawingPanel3D");
    _view.getConfigurableElement("particle3D");
    _view.getConfigurableElement("trail3D");
    _view.getConfigurableElement("arrowSetEField");
    _view.getConfigurableElement("arrowSetBField");
    _view.getConfigurableElement("Incomplete_Model").setProperty("text", translateString("View.Incomplete_Model.text", "\"Complete Model\""));
    _view.getConfigurableElement("buttonsPanel");
    _view.getConfigurableElement("control");
    _view.getConfigurableElement("playPauseButton").setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).
    	setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    _view.getConfigurableElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    _view.getConfigurableElement("stepButton").setProperty("image", translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
    _view.getConfigurableElement("mostra_grafici").setProperty("text", translateString("View.mostra_grafici.text", "\"grafici\""));
    _view.getConfigurableElement("vel");
    _view.getConfigurableElement("vxPanel");
    _view.getConfigurableElement("vx").setProperty("text", translateString("View.vx.text", "\"vx\""));
    // The field formats are translatable as well, so a locale can change how the numbers in the
    // velocity and field boxes are displayed.
    _view.getConfigurableElement("field4").setProperty("format", translateString("View.field4.format", "\"0.0\""));
    _view.getConfigurableElement("vyPanel");
    _view.getConfigurableElement("vy").setProperty("text", translateString("View.vy.text", "\"vy\""));
    _view.getConfigurableElement("field5").setProperty("format", translateString("View.field5.format", "\"0.0\""));
    _view.getConfigurableElement("vzPanel");
    _view.getConfigurableElement("vz").setProperty("text", translateString("View.vz.text", "\"vz\""));
    _view.getConfigurableElement("field6").setProperty("format", translateString("View.field6.format", "\"0.0\""));
    _view.getConfigurableElement("Efield");
    _view.getConfigurableElement("ExPanel");
    _view.getConfigurableElement("label").setProperty("text", translateString("View.label.text", "\"Ex\""));
    _view.getConfigurableElement("field").setProperty("format", translateString("View.field.format", "\"0.0\""));
    _view.getConfigurableElement("EyPanel");
    _view.getConfigurableElement("label2").setProperty("text", translateString("View.label2.text", "\"Ey\""));
    _view.getConfigurableElement("field2").setProperty("format", translateString("View.field2.format", "\"0.0\""));
    _view.getConfigurableElement("EzPanel");
    _view.getConfigurableElement("label3").setProperty("text", translateString("View.label3.text", "\"Ez\""));
    _view.getConfigurableElement("field3").setProperty("format", translateString("View.field3.format", "\"0.0\""));
    _view.getConfigurableElement("Bfield");
    _view.getConfigurableElement("BxPanel");
    _view.getConfigurableElement("Bx").setProperty("text", translateString("View.Bx.text", "\"Bx\""));
    _view.getConfigurableElement("field7").setProperty("format", translateString("View.field7.format", "\"0.0\""));
    _view.getConfigurableElement("ByPanel");
    _view.getConfigurableElement("By").setProperty("text", translateString("View.By.text", "\"By\""));
    _view.getConfigurableElement("field8").setProperty("format", translateString("View.field8.format", "\"0.0\""));
    _view.getConfigurableElement("BzPanel");
    _view.getConfigurableElement("Bz").setProperty("text", translateString("View.Bz.text", "\"Bz\""));
    _view.getConfigurableElement("field9").setProperty("format", translateString("View.field9.format", "\"0.0\""));
    // The chart dialog gets its own translated title and size, separate from the main window.
    _view.getConfigurableElement("dialog_grafici").setProperty("title", translateString("View.dialog_grafici.title", "\"grafici\"")).
    	setProperty("size", translateString("View.dialog_grafici.size", "\"700,600\""));
    // Each of the three plotting panels gets a title and axis titles, for x, y and z against time.
    _view.getConfigurableElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title", "\"Legge oraria x(t)\"")).
    	setProperty("titleX", translateString("View.plottingPanel.titleX", "\"tempo t \"")).setProperty("titleY", translateString("View.plottingPanel.titleY", "\"x\""));
    _view.getConfigurableElement("x_t");
    _view.getConfigurableElement("plottingPanel2").setProperty("title", translateString("View.plottingPanel2.title", "\"y(t)\"")).
    	setProperty("titleX", translateString("View.plottingPanel2.titleX", "\"tempo t\"")).setProperty("titleY", translateString("View.plottingPanel2.titleY", "\"y\""));
    _view.getConfigurableElement("y_t");
    _view.getConfigurableElement("plottingPanel3").setProperty("title", translateString("View.plottingPanel3.title", "\"z(t)\"")).
    	setProperty("titleX", translateString("View.plottingPanel3.titleX", "\"tempo t\"")).setProperty("titleY", translateString("View.plottingPanel3.titleY", "\"z\""));
    _view.getConfigurableElement("z_t");
    // The superclass call comes after this class has set its own properties.
    super.setViewLocale();
  } // end of setViewLocale method 
  
  @Override 
  public org.colos.ejs.library.LauncherApplet initMoodle() {
  	// The superclass may return null, and the null check below covers that case before any
  	// parameter is read.
  	org.colos.ejs.library.LauncherApplet launcherApplet = super.initMoodle();
  	// All six parameters must be non-null; if any one is missing, no connection is made and the
  	// moodle field is left as it was.
  	if (launcherApplet!= null && launcherApplet.getParameter("moodle_upload_file") != null && 
  			launcherApplet.getParameter("ejsapp_id")   != null &&
  	    	launcherApplet.getParameter("user_id")     != null &&
  	    	launcherApplet.getParameter("context_id")  != null &&
  	    	launcherApplet.getParameter("language")    != null &&
  	    	launcherApplet.getParameter("username")    != null)
  		/* MOODLE SPECIFIC CODE */
  			this.moodle = new org.colos.ejs.library.MoodleConnection(launcherApplet, this);
  	// The launcher is returned whether or not a Moodle connection was created.
  	return launcherApplet;
  }

} // end of class
