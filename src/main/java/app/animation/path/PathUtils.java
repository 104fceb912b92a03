/*
 * Reads settings encoded in the names of the groups and paths of an HCRichPathView, and maps name
 * fragments to drawable resource ids through ResourceUtils. Lookups either scan view.getGroups()
 * for a name prefix or call view.findGroup with a fixed name or suffix. Most lookups fall back to
 * a default or null when nothing matches, while getSelectPath, isDisappear and getFillColor throw
 * when their input is missing or malformed. The class holds only constants, so its static methods
 * can be called in any order.
 */
package app.animation.path;

import android.graphics.Color;
import android.graphics.RectF;
import android.util.TypedValue;

import app.media.ResourceUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.unit.PathColor;
import com.evretec.playimageclient.data.unit.RichPathGroup;
import com.evretec.playimageclient.view.HCRichPathView;
import com.richpath.RichPath;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class PathUtils {

  private static final String PREFIX_LETTER = "a_";
  private static final String PREFIX_WORD = "word_";
  private static final String PREFIX_ICON = "icon_";
  private static final String PREFIX_GIF = "gif_";
  private static final String PREFIX_GIF_STAY = "gif_stay_";
  private static final String ANIMATOR = "animator";
  private static final String BACKGROUND = "background";
  private static final String SEPARATOR = "_";
  private static final String MOVE_BACKGROUND = "move_background";
  private static final String MOVE_POINT = "move_point";

  private static final String SUFFIX_ANIM = "_anim";
  private static final String SUFFIX_SHOW = "_show";
  private static final String DASH = "-";
  private static final String SCALE = "scale";
  private static final String PREFIX_SCALE = SCALE + SEPARATOR;
  private static final String COLOR = "color";
  private static final String SUFFIX_PLAY = "_play";
  private static final String SUFFIX_ALPHA = "_alpha";
  private static final String BEGIN = "begin";
  private static final String COMMA = ",";
  private static final String PREFIX_SELECT = "select_";

  /**
   * Takes the first group whose name starts with scale, then its first path whose name starts with
   * scale_ plus spriteName, and parses the second dash-separated field: scale_tree-0.8 with
   * spriteName tree yields 0.8. Each missing piece or unparsable number yields 0.5. The match is
   * by prefix, so spriteName tree also matches scale_trees-1.2.
   */
  public static float getScaleFactor(HCRichPathView view, final String spriteName) {
    Optional<RichPathGroup> groupOpt = view.getGroups().stream()
        .filter(new Predicate<RichPathGroup>() {
          @Override
          public boolean test(RichPathGroup group) {
            return group.getName().startsWith(SCALE);
          }
        })
        .findFirst();
    if (!groupOpt.isPresent()) {
      return 0.5f;
    }
    RichPathGroup group = groupOpt.get();
    Optional<RichPath> pathOpt = group.getPaths().stream()
        .filter(new Predicate<RichPath>() {
          @Override
          public boolean test(RichPath path) {
            return path.getName().startsWith(PREFIX_SCALE + spriteName);
          }
        })
        .findFirst();
    if (!pathOpt.isPresent()) {
      return 0.5f;
    }
    String[] parts = pathOpt.get().getName().split(DASH);
    if (parts.length < 2) {
      return 0.5f;
    }
    float scale = 0.5f;
    try {
      scale = Float.parseFloat(parts[1]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return scale;
  }

  /**
   * Returns {x, y} as the bounds center of the first path in the first group whose name starts
   * with move_point; when that group is missing or empty, both values come from two dimension
   * resources instead.
   */
  public static float[] getMovePointCenter(HCRichPathView view) {
    float[] pos = new float[2];
    RichPathGroup moveGroup = view.getGroups().stream()
        .filter(new Predicate<RichPathGroup>() {
          @Override
          public boolean test(RichPathGroup group) {
            return group.getName().startsWith(MOVE_POINT);
          }
        })
        .findFirst().orElse(null);
    if (moveGroup != null && moveGroup.getPaths().size() > 0) {
      RectF rect = new RectF();
      RichPath point = moveGroup.getPaths().get(0);
      point.computeBounds(rect, true);
      pos[0] = rect.centerX();
      pos[1] = rect.centerY();
    } else {
      // Move point was out of group, use xml config
      TypedValue value = new TypedValue();
      // getFloat interprets the resolved resource data as a plain float, with no unit conversion.
      MyApplication.getInstance().getResources().getValue(R.dimen.play_unit_size_move_scale_x, value, true);
      pos[0] = value.getFloat();
      MyApplication.getInstance().getResources().getValue(R.dimen.play_unit_size_move_scale_y, value, true);
      pos[1] = value.getFloat();
    }
    return pos;
  }

  /**
   * Returns the first path of the group named spriteName + "_play", or null when that group is
   * missing or has no paths.
   */
  public static RichPath getPlayPath(HCRichPathView view, String spriteName) {
    RichPathGroup playGroup = view.findGroup(spriteName + SUFFIX_PLAY);
    if (playGroup != null && playGroup.getPaths().size() > 0) {
      return playGroup.getPaths().get(0);
    }
    return null;
  }

  /**
   * The first path of the color group carries its color as its name, such as #FF8800;
   * Color.parseColor throws IllegalArgumentException for a name it cannot parse, and only a
   * missing or empty group falls back to white.
   */
  public static int getFillColor(HCRichPathView view) {
    RichPathGroup colorGroup = view.findGroup(COLOR);
    if (colorGroup != null && colorGroup.getPaths().size() > 0) {
      RichPath color = colorGroup.getPaths().get(0);
      return Color.parseColor(color.getName());
    }
    return Color.parseColor("#FFFFFF");
  }

  /**
   * Replaces every occurrence, so level_animator becomes level_background.
   */
  public static String toBackgroundName(String animName) {
    return animName.replace(ANIMATOR, BACKGROUND);
  }

  /**
   * Names are split on underscores as name_fill_stroke: leaf_#00FF00_#000000 gets fill #00FF00 and
   * stroke #000000, a name with no underscore keeps a transparent fill and black stroke, and a bad
   * color keeps fields parsed before it while the rest stay at their defaults.
   */
  public static PathColor parsePathColor(RichPath path) {
    PathColor pathColor = new PathColor();
    pathColor.fillColor = Color.TRANSPARENT;
    pathColor.strokeColor = Color.BLACK;
    try {
      String[] parts = path.getName().split(SEPARATOR);
      if (parts.length >= 2) {
        pathColor.fillColor = Color.parseColor(parts[1]);
      }
      if (parts.length >= 3) {
        pathColor.strokeColor = Color.parseColor(parts[2]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pathColor;
  }

  public static RichPathGroup getMoveBackground(HCRichPathView view) {
    return view.findGroup(MOVE_BACKGROUND);
  }

  public static RichPathGroup getAnimGroup(HCRichPathView view, String name) {
    return view.findGroup(name + SUFFIX_ANIM);
  }

  public static RichPathGroup getShowGroup(HCRichPathView view, String name) {
    return view.findGroup(name + SUFFIX_SHOW);
  }

  /**
   * Only the first path's name is checked, so the list must be non-empty; the test is a substring
   * match anywhere in that name.
   */
  public static boolean isDisappear(List<RichPath> paths) {
    return paths.get(0).getName().contains("disappear");
  }

  /**
   * Lowercases with the default locale and turns each space into an underscore: Red Apple becomes
   * red_apple.
   */
  public static String toResourceName(String displayName) {
    return displayName.toLowerCase().replace(" ", "_");
  }

  /**
   * Letter drawables are looked up as a_ plus the file name, word drawables as word_ plus the
   * numeric id, and icons as icon_ plus the file name.
   */
  public static int getLetterResId(String filename) {
    return ResourceUtils.getDrawableIdByName(PREFIX_LETTER + filename);
  }

  public static int getWordResId(int wordId) {
    return ResourceUtils.getDrawableIdByName(PREFIX_WORD + wordId);
  }

  public static int getIconResId(String filename) {
    return ResourceUtils.getDrawableIdByName(PREFIX_ICON + filename);
  }

  /**
   * Searches every path in the view rather than one group and returns the first whose name starts
   * with select_; Optional.get throws NoSuchElementException when there is none.
   */
  public static RichPath getSelectPath(HCRichPathView view) {
    return Arrays.stream(view.getAllPaths())
        .filter(new Predicate<RichPath>() {
          @Override
          public boolean test(RichPath path) {
            return path.getName().startsWith(PREFIX_SELECT);
          }
        })
        .findFirst().get();
  }

  /**
   * Fill comes from the stroke_color color resource, and stroke is black.
   */
  public static PathColor getDefaultColor(RichPath path) {
    PathColor pathColor = new PathColor();
    pathColor.fillColor = MyApplication.getInstance().getResources().getColor(R.color.stroke_color);
    pathColor.strokeColor = Color.BLACK;
    return pathColor;
  }
}
