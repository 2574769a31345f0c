/*
 * Links a charged-particle simulation model to an EjsControl view: a 3D panel with the particle,
 * its trail and two arrow sets, a panel of buttons and number fields, and a dialog of three time
 * plots. The constructor resets the model, builds every element on the Swing event thread, then
 * registers a listener for each of the nineteen shared variable names. Values flow both ways by
 * name: read(name) copies a view value into the matching public model field, and propagateValues()
 * copies model fields back into the view. One boolean flag per variable gates the second
 * direction; blockVariable clears a flag, and read or reset sets it again.
 */
package ObleBex;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing3d.ControlArrowSet3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlShape3D;
import org.colos.ejs.library.control.drawing3d.ControlText3D;
import org.colos.ejs.library.control.drawing3d.ControlTrail3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.ElementText;
import org.opensourcephysics.drawing3d.MultiTrail;
import org.opensourcephysics.drawing3d.Set;

/**
 * ExBFieldTrajectory_APView is the top-level view class for ExBFieldTrajectory_AP simulation.
 */
class ExBFieldTrajectory_APView extends EjsControl implements View {
  /**
   * Kept for the play and pause state that propagateValues publishes and for translateString,
   * which supplies every title, label, image path and number format with a default.
   */
  private ExBFieldTrajectory_APSimulation _simulation;
  /**
   * Taken from the simulation and cast, so the simulation must hold this model type or the
   * constructor fails with a ClassCastException; read and propagateValues work on its public
   * fields directly.
   */
  private ExBFieldTrajectory_AP _model;

  /**
   * The main frame. Other elements name it as their parent by the string "ParticleTrajectory", not
   * through this field.
   */
  public Component ParticleTrajectory;
  public DrawingPanel3D drawingPanel3D;
  public ElementShape particle3D;
  public MultiTrail trail3D;
  /**
   * Arrows for the electric field, placed at the rows of Location and sized by Ex, Ey and Ez.
   */
  public Set arrowSetEField;
  /**
   * Arrows for the magnetic field, placed at the same Location rows but sized by Bx, By and Bz and
   * drawn green.
   */
  public Set arrowSetBField;
  public ElementText Incomplete_Model;
  public JPanel buttonsPanel;
  public JPanel control;
  public JButton playPauseButton;
  public JButton resetButton;
  public JButton stepButton;
  /**
   * Checkbox bound to show_plot, the same variable that shows or hides dialog_grafici.
   */
  public JCheckBox mostra_grafici;
  public JPanel vel;
  public JPanel vxPanel;
  public JLabel vx;
  public JTextField field4;
  public JPanel vyPanel;
  public JLabel vy;
  public JTextField field5;
  public JPanel vzPanel;
  public JLabel vz;
  public JTextField field6;
  public JPanel Efield;
  public JPanel ExPanel;
  public JLabel label;
  public JTextField field;
  public JPanel EyPanel;
  public JLabel label2;
  public JTextField field2;
  public JPanel EzPanel;
  public JLabel label3;
  public JTextField field3;
  public JPanel Bfield;
  public JPanel BxPanel;
  public JLabel Bx;
  public JTextField field7;
  public JPanel ByPanel;
  public JLabel By;
  public JTextField field8;
  public JPanel BzPanel;
  public JLabel Bz;
  public JTextField field9;
  /**
   * Dialog that stacks the x(t), y(t) and z(t) plots; its visibility follows show_plot.
   */
  public JDialog dialog_grafici;
  public PlottingPanel2D plottingPanel;
  /**
   * Trace of x against t in the first plot; y_t and z_t do the same for y and z.
   */
  public InteractiveTrace x_t;
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace y_t;
  public PlottingPanel2D plottingPanel3;
  public InteractiveTrace z_t;
  /**
   * One flag per shared variable, nineteen in all. True lets propagateValues write the model value
   * into the view; blockVariable sets it false, and read(name) or reset sets it true again.
   */
  private boolean __t_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __z_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __vz_canBeChanged__ = true, __m_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true, __Ex_canBeChanged__ = true, __Ey_canBeChanged__ = true, __Ez_canBeChanged__ = true;
  private boolean __Bx_canBeChanged__ = true, __By_canBeChanged__ = true, __Bz_canBeChanged__ = true, __i_canBeChanged__ = true;
  private boolean __Location_canBeChanged__ = true, __ModelComplete_canBeChanged__ = true, __show_plot_canBeChanged__ = true;

  /**
   * The steps run in a fixed order: link model and view, reset the model, build elements, update,
   * then enable simulation updates and add listeners. Listeners come last, so building and the two
   * updates cannot call read before the model has its start values.
   */
  public ExBFieldTrajectory_APView(ExBFieldTrajectory_APSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = (ExBFieldTrajectory_AP) _simulation.getModel();
    // Back-reference so the model can reach this view.
    _model._view = this;
    // Registers the simulation and the model under the names that action strings such as
    // "_model._method_for_resetButton_action()" begin with.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model gets its start values before initialize and the first update, so the view sees
    // reset values rather than Java defaults.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while elements are built; they are switched on again only after
    // the second update.
    setUpdateSimulation(false);

    // When the jnlp.codebase property is absent, new URL(null) throws, the empty catch swallows
    // it, and the codebase stays as it was.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    // This first update runs before createControl, so no elements exist yet.
    update();
    // Swing components must be built on the event thread. From any other thread, invokeAndWait
    // blocks until createControl has finished, so the lines below see every element.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch(InvocationTargetException exc) {
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Menu entries are added only after every element exists.
    addElementsMenuEntries();
    // This second update pushes the model's reset values into the newly built elements.
    update();
    setUpdateSimulation(true);
    // Each name listed here has a matching branch in read, propagateValues and blockVariable; a
    // new shared variable needs all four.
    addListener("t");
    addListener("x");
    addListener("y");
    addListener("z");
    addListener("vx");
    addListener("vy");
    addListener("vz");
    addListener("m");
    addListener("q");
    addListener("Ex");
    addListener("Ey");
    addListener("Ez");
    addListener("Bx");
    addListener("By");
    addListener("Bz");
    addListener("i");
    addListener("Location");
    addListener("ModelComplete");
    addListener("show_plot");
  }

  /**
   * Intentionally does nothing; changes arrive one variable at a time through read(String).
   */
  public void read() { }

  /**
   * Copies one view value into the model and re-opens propagation for it. Each branch compares
   * with "name".equals, so a null or unknown name matches none and nothing changes.
   */
  public void read(String _variableName) {
    if("t".equals(_variableName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("x".equals(_variableName)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_variableName)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("z".equals(_variableName)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("vx".equals(_variableName)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_variableName)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("vz".equals(_variableName)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if("m".equals(_variableName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("q".equals(_variableName)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("Ex".equals(_variableName)) {
      _model.Ex = getDouble("Ex");
      __Ex_canBeChanged__ = true;
    }
    if("Ey".equals(_variableName)) {
      _model.Ey = getDouble("Ey");
      __Ey_canBeChanged__ = true;
    }
    if("Ez".equals(_variableName)) {
      _model.Ez = getDouble("Ez");
      __Ez_canBeChanged__ = true;
    }
    if("Bx".equals(_variableName)) {
      _model.Bx = getDouble("Bx");
      __Bx_canBeChanged__ = true;
    }
    if("By".equals(_variableName)) {
      _model.By = getDouble("By");
      __By_canBeChanged__ = true;
    }
    if("Bz".equals(_variableName)) {
      _model.Bz = getDouble("Bz");
      __Bz_canBeChanged__ = true;
    }
    if("i".equals(_variableName)) {
      // i is an int, so it is read with getInt rather than getDouble.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if("Location".equals(_variableName)) {
      { double[][] array = (double[][]) getValue("Location").getObject();
      int _outerBound=array.length;
      if(_outerBound>_model.Location.length) _outerBound=_model.Location.length;
      for(int _i=0;_i<_outerBound;_i++) {
        int _innerBound=array[_i].length;
        // The row bound is clamped per row, so ragged arrays copy only the overlapping columns of
        // each row.
        if(_innerBound>_model.Location[_i].length) _innerBound=_model.Location[_i].length;
        for(int _j=0;_j<_innerBound;_j++) {
          _model.Location[_i][_j] = array[_i][_j];
        }
      }
      }
      __Location_canBeChanged__ = true;
    }
    if("ModelComplete".equals(_variableName)) {
      _model.ModelComplete = getBoolean("ModelComplete");
      __ModelComplete_canBeChanged__ = true;
    }
    if("show_plot".equals(_variableName)) {
      _model.show_plot = getBoolean("show_plot");
      __show_plot_canBeChanged__ = true;
    }
  }

  /**
   * Publishes _isPlaying and _isPaused unconditionally, then each model field whose flag is true.
   * Example: after blockVariable("vx"), setValue("vx") is skipped on every call until read("vx")
   * or reset sets the flag again.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__z_canBeChanged__) setValue("z",_model.z);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__vz_canBeChanged__) setValue("vz",_model.vz);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__q_canBeChanged__) setValue("q",_model.q);
    if(__Ex_canBeChanged__) setValue("Ex",_model.Ex);
    if(__Ey_canBeChanged__) setValue("Ey",_model.Ey);
    if(__Ez_canBeChanged__) setValue("Ez",_model.Ez);
    if(__Bx_canBeChanged__) setValue("Bx",_model.Bx);
    if(__By_canBeChanged__) setValue("By",_model.By);
    if(__Bz_canBeChanged__) setValue("Bz",_model.Bz);
    if(__i_canBeChanged__) setValue("i",_model.i);
    // Passes the model's own Location array, not a copy made here.
    if(__Location_canBeChanged__) setValue("Location",_model.Location);
    if(__ModelComplete_canBeChanged__) setValue("ModelComplete",_model.ModelComplete);
    if(__show_plot_canBeChanged__) setValue("show_plot",_model.show_plot);
  }

  /**
   * Blocks one variable from being overwritten by propagateValues. Names are compared exactly; an
   * unknown or null name changes nothing.
   */
  public void blockVariable(String _variableName) {
    if("t".equals(_variableName)) __t_canBeChanged__ = false;
    if("x".equals(_variableName)) __x_canBeChanged__ = false;
    if("y".equals(_variableName)) __y_canBeChanged__ = false;
    if("z".equals(_variableName)) __z_canBeChanged__ = false;
    if("vx".equals(_variableName)) __vx_canBeChanged__ = false;
    if("vy".equals(_variableName)) __vy_canBeChanged__ = false;
    if("vz".equals(_variableName)) __vz_canBeChanged__ = false;
    if("m".equals(_variableName)) __m_canBeChanged__ = false;
    if("q".equals(_variableName)) __q_canBeChanged__ = false;
    if("Ex".equals(_variableName)) __Ex_canBeChanged__ = false;
    if("Ey".equals(_variableName)) __Ey_canBeChanged__ = false;
    if("Ez".equals(_variableName)) __Ez_canBeChanged__ = false;
    if("Bx".equals(_variableName)) __Bx_canBeChanged__ = false;
    if("By".equals(_variableName)) __By_canBeChanged__ = false;
    if("Bz".equals(_variableName)) __Bz_canBeChanged__ = false;
    if("i".equals(_variableName)) __i_canBeChanged__ = false;
    if("Location".equals(_variableName)) __Location_canBeChanged__ = false;
    if("ModelComplete".equals(_variableName)) __ModelComplete_canBeChanged__ = false;
    if("show_plot".equals(_variableName)) __show_plot_canBeChanged__ = false;
  }

  /**
   * Builds every element. A child names its parent by a string, so each parent must be added
   * before its children. Property values are strings: bare words such as "x" or "Location" name
   * shared variables, and text between percent signs names a model method.
   */
  private void createControl() {
    // start defining elements
    addElement(new ControlFrame(),"_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible","false")
    .setProperty("background","green")
    .setProperty("size","100,100");
    // Main window at screen position 16,23, with a border layout whose centre is the 3D panel and
    // whose south is buttonsPanel. exit is true, and its title and size pass through
    // translateString with defaults.
    ParticleTrajectory = (Component) addElement(new ControlFrame(),"ParticleTrajectory")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("exit","true")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.ParticleTrajectory.title","\"ParticleTrajectory\""))
    .setProperty("layout","border")
    .setProperty("visible","true")
    .setProperty("location","16,23")
    .setProperty("size",_simulation.translateString("View.ParticleTrajectory.size","\"612,608\""))
    .getObject();
    // Each axis runs from -3 to 3. The azimuth of -1.53 radians is about -87.7 degrees, and the
    // altitude of 0.03 radians is nearly level, so the camera starts close to a side view.
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","ParticleTrajectory")
    .setProperty("minimumX","-3")
    .setProperty("maximumX","3")
    .setProperty("minimumY","-3")
    .setProperty("maximumY","3")
    .setProperty("minimumZ","-3")
    .setProperty("maximumZ","3")
    .setProperty("cameraAzimuth","-1.5300000000000005")
    .setProperty("cameraAltitude","0.02999999999999998")
    .setProperty("cameraFocusX","0.0")
    .setProperty("cameraFocusY","0.0")
    .setProperty("cameraFocusZ","0.0")
    .setProperty("cameraRotation","0.0")
    .setProperty("cameraDistanceToScreen","14.12")
    .getObject();
    // The particle box sits at the shared variables x, y and z, each side 0.1, a thirtieth of the
    // 6-unit axis span.
    particle3D = (ElementShape) addElement(new ControlShape3D(),"particle3D")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel3D")
    .setProperty("x","x")
    .setProperty("y","y")
    .setProperty("z","z")
    .setProperty("sizeX",".1")
    .setProperty("sizeY",".1")
    .setProperty("sizeZ",".1")
    .setProperty("lineColor","RED")
    .setProperty("fillColor","RED")
    .getObject();
    // The trail adds points from x, y and z, so it records the path as those values change.
    trail3D = (MultiTrail) addElement(new ControlTrail3D(),"trail3D")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel3D")
    .setProperty("inputX","x")
    .setProperty("inputY","y")
    .setProperty("inputZ","z")
    .setProperty("lineColor","RED")
    .getObject();
    // Only this arrow set takes its element count from a model method; both sets read positions
    // from Location.
    arrowSetEField = (Set) addElement(new ControlArrowSet3D(),"arrowSetEField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel3D")
    .setProperty("numberOfElements","%_model._method_for_arrowSetEField_numberOfElements()%")
    .setProperty("position","Location")
    .setProperty("sizeX","Ex")
    .setProperty("sizeY","Ey")
    .setProperty("sizeZ","Ez")
    .getObject();
    arrowSetBField = (Set) addElement(new ControlArrowSet3D(),"arrowSetBField")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel3D")
    .setProperty("position","Location")
    .setProperty("sizeX","Bx")
    .setProperty("sizeY","By")
    .setProperty("sizeZ","Bz")
    .setProperty("lineColor","GREEN")
    .setProperty("fillColor","GREEN")
    .getObject();
    // Placed at x = -5, outside the panel's x range of -3 to 3. A model method decides whether it
    // is visible.
    Incomplete_Model = (ElementText) addElement(new ControlText3D(),"Incomplete_Model")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","drawingPanel3D")
    .setProperty("x","-5")
    .setProperty("z","2")
    .setProperty("visible","%_model._method_for_Incomplete_Model_visible()%")
    .setProperty("text",_simulation.translateString("View.Incomplete_Model.text","\"Complete Model\""))
    .setProperty("font","Monospaced,BOLD,18")
    .getObject();
    // A grid of two rows with 10-pixel gaps. The rows decide, so its four panels (control, vel,
    // Efield and Bfield) lie two by two.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","south")
    .setProperty("parent","ParticleTrajectory")
    .setProperty("layout","GRID:2,3,10,10")
    .setProperty("visible","true")
    .setProperty("borderType","LOWERED_ETCHED")
    .getObject();
    // A row of four cells: play/pause, reset, step and the plots checkbox.
    control = (JPanel) addElement(new ControlPanel(),"control")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonsPanel")
    .setProperty("layout","GRID:1,4,0,0")
    .getObject();
    // Shows play or pause according to _isPaused, which propagateValues refreshes from the
    // simulation; each state calls its own model method.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","control")
    .setProperty("variable","_isPaused")
    .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
    .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
    .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
    .getObject();
    // Calls the model's reset method; the view restores its own element properties in reset()
    // below.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","control")
    .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
    .setProperty("action","_model._method_for_resetButton_action()")
    .getObject();
    // Advances the model by one step through its step method.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","control")
    .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
    .setProperty("action","_model._method_for_stepButton_action()")
    .getObject();
    // Starts unselected. Ticking it changes show_plot, which dialog_grafici also uses for its
    // visibility.
    mostra_grafici = (JCheckBox) addElement(new ControlCheckBox(),"mostra_grafici")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","north")
    .setProperty("parent","control")
    .setProperty("variable","show_plot")
    .setProperty("selected","false")
    .setProperty("text",_simulation.translateString("View.mostra_grafici.text","\"grafici\""))
    .setProperty("enabled","true")
    .setProperty("visible","true")
    .getObject();
    // One row of three cells with 10-pixel gaps, holding the vx, vy and vz label-and-field pairs.
    vel = (JPanel) addElement(new ControlPanel(),"vel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonsPanel")
    .setProperty("layout","GRID:1,3,10,10")
    .getObject();
    vxPanel = (JPanel) addElement(new ControlPanel(),"vxPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","vel")
    .setProperty("layout","border")
    .getObject();
    vx = (JLabel) addElement(new ControlLabel(),"vx")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","vxPanel")
    .setProperty("text",_simulation.translateString("View.vx.text","\"vx\""))
    .getObject();
    // Number field bound to vx. The "0.0" format shows one decimal, so 2.345 appears as 2.3.
    // field5 and field6 follow the same pattern for vy and vz.
    field4 = (JTextField) addElement(new ControlParsedNumberField(),"field4")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","vxPanel")
    .setProperty("variable","vx")
    .setProperty("format",_simulation.translateString("View.field4.format","\"0.0\""))
    .getObject();
    vyPanel = (JPanel) addElement(new ControlPanel(),"vyPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","vel")
    .setProperty("layout","border")
    .getObject();
    vy = (JLabel) addElement(new ControlLabel(),"vy")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","vyPanel")
    .setProperty("text",_simulation.translateString("View.vy.text","\"vy\""))
    .getObject();
    field5 = (JTextField) addElement(new ControlParsedNumberField(),"field5")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","vyPanel")
    .setProperty("variable","vy")
    .setProperty("format",_simulation.translateString("View.field5.format","\"0.0\""))
    .getObject();
    vzPanel = (JPanel) addElement(new ControlPanel(),"vzPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","vel")
    .setProperty("layout","border")
    .getObject();
    vz = (JLabel) addElement(new ControlLabel(),"vz")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","vzPanel")
    .setProperty("text",_simulation.translateString("View.vz.text","\"vz\""))
    .getObject();
    field6 = (JTextField) addElement(new ControlParsedNumberField(),"field6")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","vzPanel")
    .setProperty("variable","vz")
    .setProperty("format",_simulation.translateString("View.field6.format","\"0.0\""))
    .getObject();
    // The E-field row has 0-pixel gaps, unlike the 10-pixel gaps of vel and Bfield.
    Efield = (JPanel) addElement(new ControlPanel(),"Efield")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","buttonsPanel")
    .setProperty("layout","GRID:1,3,0,0")
    .getObject();
    ExPanel = (JPanel) addElement(new ControlPanel(),"ExPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","Efield")
    .setProperty("layout","border")
    .getObject();
    label = (JLabel) addElement(new ControlLabel(),"label")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","ExPanel")
    .setProperty("text",_simulation.translateString("View.label.text","\"Ex\""))
    .getObject();
    // Bound to Ex. This field and the ones for Ey and Ez set the arrowSetEField sizes through the
    // shared variables.
    field = (JTextField) addElement(new ControlParsedNumberField(),"field")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","ExPanel")
    .setProperty("variable","Ex")
    .setProperty("format",_simulation.translateString("View.field.format","\"0.0\""))
    .getObject();
    EyPanel = (JPanel) addElement(new ControlPanel(),"EyPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","Efield")
    .setProperty("layout","border")
    .getObject();
    label2 = (JLabel) addElement(new ControlLabel(),"label2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","EyPanel")
    .setProperty("text",_simulation.translateString("View.label2.text","\"Ey\""))
    .getObject();
    // Unlike field and the velocity fields, this field and field3 set editable to true explicitly.
    field2 = (JTextField) addElement(new ControlParsedNumberField(),"field2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","EyPanel")
    .setProperty("variable","Ey")
    .setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""))
    .setProperty("editable","true")
    .getObject();
    EzPanel = (JPanel) addElement(new ControlPanel(),"EzPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","Efield")
    .setProperty("layout","border")
    .getObject();
    label3 = (JLabel) addElement(new ControlLabel(),"label3")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","EzPanel")
    .setProperty("text",_simulation.translateString("View.label3.text","\"Ez\""))
    .getObject();
    field3 = (JTextField) addElement(new ControlParsedNumberField(),"field3")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","EzPanel")
    .setProperty("variable","Ez")
    .setProperty("format",_simulation.translateString("View.field3.format","\"0.0\""))
    .setProperty("editable","true")
    .getObject();
    // B-field row, laid out like vel: three label-and-field pairs with 10-pixel gaps.
    Bfield = (JPanel) addElement(new ControlPanel(),"Bfield")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","buttonsPanel")
    .setProperty("layout","GRID:1,3,10,10")
    .getObject();
    BxPanel = (JPanel) addElement(new ControlPanel(),"BxPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","Bfield")
    .setProperty("layout","border")
    .getObject();
    Bx = (JLabel) addElement(new ControlLabel(),"Bx")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","BxPanel")
    .setProperty("text",_simulation.translateString("View.Bx.text","\"Bx\""))
    .getObject();
    // Bound to Bx. field8 and field9 do the same for By and Bz, which size arrowSetBField.
    field7 = (JTextField) addElement(new ControlParsedNumberField(),"field7")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","BxPanel")
    .setProperty("variable","Bx")
    .setProperty("format",_simulation.translateString("View.field7.format","\"0.0\""))
    .getObject();
    ByPanel = (JPanel) addElement(new ControlPanel(),"ByPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","Bfield")
    .setProperty("layout","border")
    .getObject();
    By = (JLabel) addElement(new ControlLabel(),"By")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","ByPanel")
    .setProperty("text",_simulation.translateString("View.By.text","\"By\""))
    .getObject();
    field8 = (JTextField) addElement(new ControlParsedNumberField(),"field8")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","ByPanel")
    .setProperty("variable","By")
    .setProperty("format",_simulation.translateString("View.field8.format","\"0.0\""))
    .getObject();
    BzPanel = (JPanel) addElement(new ControlPanel(),"BzPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","east")
    .setProperty("parent","Bfield")
    .setProperty("layout","border")
    .getObject();
    Bz = (JLabel) addElement(new ControlLabel(),"Bz")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","west")
    .setProperty("parent","BzPanel")
    .setProperty("text",_simulation.translateString("View.Bz.text","\"Bz\""))
    .getObject();
    field9 = (JTextField) addElement(new ControlParsedNumberField(),"field9")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","BzPanel")
    .setProperty("variable","Bz")
    .setProperty("format",_simulation.translateString("View.field9.format","\"0.0\""))
    .getObject();
    // A grid of 3 rows and 1 column stacks the three plots. Its x position of 700 lies just right
    // of the main frame, which starts at 16 and is 612 wide, so it ends at 628.
    dialog_grafici = (JDialog) addElement(new ControlDialog(),"dialog_grafici")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("waitForReset","true")
    .setProperty("title",_simulation.translateString("View.dialog_grafici.title","\"grafici\""))
    .setProperty("layout","GRID:3,1,0,0")
    .setProperty("visible","show_plot")
    .setProperty("location","700,23")
    .setProperty("size",_simulation.translateString("View.dialog_grafici.size","\"700,600\""))
    .getObject();
    // Autoscaling on both axes lets the plot follow the growing time axis.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("position","center")
    .setProperty("parent","dialog_grafici")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Legge oraria x(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"tempo t \""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x\""))
    .getObject();
    // Plots the point (t, x). With norepeat set the trace skips repeated points, and with
    // connected set the points are joined by lines; it uses a 3-pixel green line, while y_t and
    // z_t use 2 pixels.
    x_t = (InteractiveTrace) addElement(new ControlTrace(),"x_t")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","plottingPanel")
    .setProperty("x","t")
    .setProperty("y","x")
    .setProperty("visible","true")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","GREEN")
    .setProperty("stroke","3")
    .getObject();
    // Second grid row of the dialog, plotting y against t.
    plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","dialog_grafici")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"y(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"tempo t\""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"y\""))
    .getObject();
    y_t = (InteractiveTrace) addElement(new ControlTrace(),"y_t")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","plottingPanel2")
    .setProperty("x","t")
    .setProperty("y","y")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","RED")
    .setProperty("stroke","2")
    .getObject();
    // Element creation continues in createZPlot(). It must run after dialog_grafici exists,
    // because plottingPanel3 names it as parent.
    createZPlot();
  }

  /**
   * Adds the third plot, z against t, which fills the last of the dialog's three rows. It is only
   * called from the end of createControl, after dialog_grafici exists.
   */
  private void createZPlot() {
    plottingPanel3 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel3")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","dialog_grafici")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel3.title","\"z(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel3.titleX","\"tempo t\""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel3.titleY","\"z\""))
    .getObject();
    z_t = (InteractiveTrace) addElement(new ControlTrace(),"z_t")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    .setProperty("parent","plottingPanel3")
    .setProperty("x","t")
    .setProperty("y","z")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","BLUE")
    .setProperty("stroke","2")
    .getObject();
  } // end of createZPlot()

  /**
   * Restores the constant properties that createControl set, such as titles, colours, sizes and
   * formats. Bound properties such as variable, x, y, z and parent are not touched here. It then
   * sets all nineteen flags to true before super.reset(), so the next propagateValues writes every
   * variable again.
   */
  public void reset() {
    // reset the properties of the elements
    getElement("ParticleTrajectory")
    .setProperty("title",_simulation.translateString("View.ParticleTrajectory.title","\"ParticleTrajectory\""))
    .setProperty("visible","true");
    // Also restores the camera, so any rotation or zoom the user made is undone.
    getElement("drawingPanel3D")
    .setProperty("minimumX","-3")
    .setProperty("maximumX","3")
    .setProperty("minimumY","-3")
    .setProperty("maximumY","3")
    .setProperty("minimumZ","-3")
    .setProperty("maximumZ","3")
    .setProperty("cameraAzimuth","-1.5300000000000005")
    .setProperty("cameraAltitude","0.02999999999999998")
    .setProperty("cameraFocusX","0.0")
    .setProperty("cameraFocusY","0.0")
    .setProperty("cameraFocusZ","0.0")
    .setProperty("cameraRotation","0.0")
    .setProperty("cameraDistanceToScreen","14.12");
    getElement("particle3D")
    .setProperty("sizeX",".1")
    .setProperty("sizeY",".1")
    .setProperty("sizeZ",".1")
    .setProperty("lineColor","RED")
    .setProperty("fillColor","RED");
    getElement("trail3D")
    .setProperty("lineColor","RED");
    // Looked up without setting anything, because this element has no constant property to
    // restore; the same holds for the other bare getElement calls.
    getElement("arrowSetEField");
    getElement("arrowSetBField")
    .setProperty("lineColor","GREEN")
    .setProperty("fillColor","GREEN");
    getElement("Incomplete_Model")
    .setProperty("x","-5")
    .setProperty("z","2")
    .setProperty("text",_simulation.translateString("View.Incomplete_Model.text","\"Complete Model\""))
    .setProperty("font","Monospaced,BOLD,18");
    getElement("buttonsPanel")
    .setProperty("visible","true")
    .setProperty("borderType","LOWERED_ETCHED");
    getElement("control");
    getElement("playPauseButton")
    .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton")
    .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("stepButton")
    .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
    // Puts the checkbox back to unselected. show_plot itself is a model field and is not changed
    // here.
    getElement("mostra_grafici")
    .setProperty("selected","false")
    .setProperty("text",_simulation.translateString("View.mostra_grafici.text","\"grafici\""))
    .setProperty("enabled","true")
    .setProperty("visible","true");
    getElement("vel");
    getElement("vxPanel");
    getElement("vx")
    .setProperty("text",_simulation.translateString("View.vx.text","\"vx\""));
    getElement("field4")
    .setProperty("format",_simulation.translateString("View.field4.format","\"0.0\""));
    getElement("vyPanel");
    getElement("vy")
    .setProperty("text",_simulation.translateString("View.vy.text","\"vy\""));
    getElement("field5")
    .setProperty("format",_simulation.translateString("View.field5.format","\"0.0\""));
    getElement("vzPanel");
    getElement("vz")
    .setProperty("text",_simulation.translateString("View.vz.text","\"vz\""));
    getElement("field6")
    .setProperty("format",_simulation.translateString("View.field6.format","\"0.0\""));
    getElement("Efield");
    getElement("ExPanel");
    getElement("label")
    .setProperty("text",_simulation.translateString("View.label.text","\"Ex\""));
    getElement("field")
    .setProperty("format",_simulation.translateString("View.field.format","\"0.0\""));
    getElement("EyPanel");
    getElement("label2")
    .setProperty("text",_simulation.translateString("View.label2.text","\"Ey\""));
    getElement("field2")
    .setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""))
    .setProperty("editable","true");
    getElement("EzPanel");
    getElement("label3")
    .setProperty("text",_simulation.translateString("View.label3.text","\"Ez\""));
    getElement("field3")
    .setProperty("format",_simulation.translateString("View.field3.format","\"0.0\""))
    .setProperty("editable","true");
    getElement("Bfield");
    getElement("BxPanel");
    getElement("Bx")
    .setProperty("text",_simulation.translateString("View.Bx.text","\"Bx\""));
    getElement("field7")
    .setProperty("format",_simulation.translateString("View.field7.format","\"0.0\""));
    getElement("ByPanel");
    getElement("By")
    .setProperty("text",_simulation.translateString("View.By.text","\"By\""));
    getElement("field8")
    .setProperty("format",_simulation.translateString("View.field8.format","\"0.0\""));
    getElement("BzPanel");
    getElement("Bz")
    .setProperty("text",_simulation.translateString("View.Bz.text","\"Bz\""));
    getElement("field9")
    .setProperty("format",_simulation.translateString("View.field9.format","\"0.0\""));
    // Only the title is restored; visibility stays bound to show_plot.
    getElement("dialog_grafici")
    .setProperty("title",_simulation.translateString("View.dialog_grafici.title","\"grafici\""));
    getElement("plottingPanel")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Legge oraria x(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"tempo t \""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x\""));
    getElement("x_t")
    .setProperty("visible","true")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","GREEN")
    .setProperty("stroke","3");
    getElement("plottingPanel2")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"y(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"tempo t\""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"y\""));
    getElement("y_t")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","RED")
    .setProperty("stroke","2");
    getElement("plottingPanel3")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title",_simulation.translateString("View.plottingPanel3.title","\"z(t)\""))
    .setProperty("titleX",_simulation.translateString("View.plottingPanel3.titleX","\"tempo t\""))
    .setProperty("titleY",_simulation.translateString("View.plottingPanel3.titleY","\"z\""));
    getElement("z_t")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","BLUE")
    .setProperty("stroke","2");
    // Clears every block that blockVariable set, so no variable stays frozen after a reset.
    __t_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __Ex_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __Ez_canBeChanged__ = true;
    __Bx_canBeChanged__ = true;
    __By_canBeChanged__ = true;
    __Bz_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __Location_canBeChanged__ = true;
    __ModelComplete_canBeChanged__ = true;
    __show_plot_canBeChanged__ = true;
    // Called last, after the properties and flags are restored.
    super.reset();
  }

}
