// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.juhe.bean;

/** The answer of a character conversion: the converted text. */
public class JhCharConvertBean {

    public String outstr;
}
