/*
 * Parses the text between an HTML tag's angle brackets into a closing flag, a name and an optional
 * attribute part, and writes it back as tag text through toString. The constructor does all the
 * parsing once. getName lowercases the name for comparison, while toString keeps its original
 * case.
 */
package unnamed;

import multime.MultiME;

/** html base tag  */
public final class HtmlTag extends TagBase
{
  // -------------------------------------------------- data members

  /** tag's name */
  private String name = "";
  /** is this a closing tag (starts with '/') */
  public boolean closing;
  /** tag's attributes */
  public TagAttributes attributes;

  static
  {
    MultiME.classLoaded("ao");
  }
  
  // -------------------------------------------------- constructor
  /** create tag object */
  public HtmlTag(String html_tag)
  {
    String tag = html_tag.trim();
    // получить название тега
    int len = tag.length(), from = 0, to;
    if (len > 0)
    {
      if (tag.charAt(0) == '/')
      {
        closing = true;
        from++;
      }
      // Skips characters at or below space, then takes the name up to the next such character: for
      // "/a href=x", from ends at 1, to at 2, and the name is "a".
      for (; (from < len) && tag.charAt(from) <= 32; from++);
      for (to = from; (to < len) && tag.charAt(to) > 32; to++);
      name = tag.substring(from, to);
      // Everything after the name, including its leading space, goes to TagAttributes; empty or
      // blank input keeps name "" and attributes null.
      if (to < len)
      {
        attributes = new TagAttributes(tag.substring(to));
      }
    }
  }

  // -------------------------------------------------- public methods
  /** get name */
  public final String getName()
  {
    return name.toLowerCase();
  }

  /** get all text to save */
  public final String toString()
  {
    StringBuffer tag = new StringBuffer();
    tag.append('<');
    if (closing)
    {
      tag.append('/');
    }
    tag.append(name);
    if (attributes != null)
    {
      tag.append(' ');
      tag.append(attributes.text);
    }
    tag.append('>');
    return tag.toString();
  }

  static public void staticSuperCleaningRoutine()
  {
  }

  static public void staticClinitSuperClone()
  {
    MultiME.classLoaded("ao");
  }
}
