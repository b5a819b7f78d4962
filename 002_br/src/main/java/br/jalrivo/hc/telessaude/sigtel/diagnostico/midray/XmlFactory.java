/*
 * Turns an equipment XML export file into an Exame by trying two known layouts in turn. toObject
 * calls gerarFDA and, if that throws anything, gerarMR. Each one reads the file as UTF-8, drops
 * its first line, binds the rest to annotated classes through an XStream limited by
 * configurarPermissoes, writes the bound object back out as XML, and hands it to the matching
 * converter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor.ConversorFDA;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor.ConversorMR;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.AnnotatedECG;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.MindrayFDA;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity.DataExport;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity.MindrayMR;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Map;

public class XmlFactory {

    /**
     * Denies every type first, then allows null, primitives, String, any Collection or Map, and
     * every class in the midray package and its subpackages; fromXML throws on input that names
     * any other type.
     */
    private static void configurarPermissoes(XStream xStream) {
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.allowTypes(new Class[]{String.class});
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypesByWildcard(new String[]{"br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.**"});
    }

    /**
     * Any exception from gerarFDA, whether from parsing or from conversion, triggers the MR
     * attempt; if gerarMR also fails, only its exception reaches the caller.
     */
    public static Exame toObject(File file) throws IOException, Exception {
        try {
            return gerarFDA(file);
        } catch (Exception e) {
            return gerarMR(file);
        }
    }

    public static void toObject(String arquivo, String caminho) throws IOException, Exception {
    }

    public static Exame gerarFDA(File arquivo) throws IOException, Exception {

        BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), "UTF-8"));

        // Cria o XStream para ler o xml do equipamento
        XStream xStream = new XStream(new DomDriver());
        AnnotatedECG ecg = new AnnotatedECG();

        // Resolve as annotations
        xStream.ignoreUnknownElements();
        // Registers the tag names declared on AnnotatedECG and the classes it refers to;
        // permissions are applied next, before fromXML, so the type check covers every class the
        // document names.
        xStream.processAnnotations(ecg.getClass());
        configurarPermissoes(xStream);

        // Because the first line is thrown away, the root element must begin on the second line;
        // the finally block closes the file even when parsing fails.
        try {
            // Ler linha de cabecalho linha 1
            input.readLine();

            //Montando objeto baseado nas anotações
            ecg = (AnnotatedECG) xStream.fromXML(input);
        } finally {
            input.close();
        }

        xStream.toXML(ecg);

        // Salvando XML no diretório corrente
        FileOutputStream saida = new FileOutputStream(new File(arquivo.getName()));
        // Only the input's name is kept, without its directory, so the copy lands in the working
        // directory and replaces any file there with that name.
        try {
            xStream.toXML(ecg, saida);
        } finally {
            saida.close();
        }

        new ConversorFDA();

        Exame exame = ConversorFDA.converter(new MindrayFDA(ecg));

        return exame;
    }

    public static Exame gerarMR(File arquivo) throws IOException, Exception {

        BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), "UTF-8"));

        // Cria o XStream para ler o xml do equipamento
        XStream xStream = new XStream(new DomDriver());
        DataExport ecg = new DataExport();

        // Resolve as annotations
        xStream.ignoreUnknownElements();
        xStream.processAnnotations(ecg.getClass());
        configurarPermissoes(xStream);

        // Ler linha de cabecalho linha 1
        input.readLine();

        //Montando objeto baseado nas anotações
        ecg = (DataExport) xStream.fromXML(input);

        xStream.toXML(ecg);

        // Salvando XML no diretório corrente
        FileOutputStream saida = new FileOutputStream(new File(arquivo.getName()));
        try {
            xStream.toXML(ecg, saida);
        } finally {
            saida.close();
        }

        input.close();

        new ConversorMR();

        // Malformed dates or numbers make ConversorMR throw ParseException or
        // NumberFormatException, which reach the caller of toObject directly.
        Exame exame = ConversorMR.converter(new MindrayMR(ecg));

        return exame;
    }
}
