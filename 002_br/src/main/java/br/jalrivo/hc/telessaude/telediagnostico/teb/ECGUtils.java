/*
 * Removes a slow-moving component from integer sample arrays by subtracting a cascaded running
 * median from each sample. med_filter slides a window and takes the median of each window, and the
 * baseline methods apply it with windows of 61 and then 181. The filtro flag switches
 * filtro_linha_base off.
 */
package br.jalrivo.hc.telessaude.telediagnostico.teb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

public class ECGUtils {

    private boolean filtro;


    public ECGUtils() {
        this.filtro = true;
    }

    public ECGUtils(boolean filtro) {
        this.filtro = filtro;
    }

    /**
     * Sorts a copy and takes index (length - 1) / 2, so an even length gives the lower middle: {7,
     * 1, 4, 9} sorts to {1, 4, 7, 9} and returns 4.
     */
    public int median(Integer... arr)
    {

        Integer s[] = Arrays.copyOf(arr, arr.length);

        Arrays.sort(s);

        return  s[ (int) (Math.floor(((s.length) - 1) / 2)) ];

    }


    public int[] med_filter(int[] arr, int wll) {

        int f[] = new int[arr.length];
        int wl;

        // Windows under 3 are raised to 3, and an input shorter than the window is returned as the
        // same array.
        wl = wll < 3 ? 3 : wll;

        if( arr.length < wl )
            return arr;

        List<Integer> w = new ArrayList<>();

        // The window starts with the first wl/2 samples, so it is narrower near both ends: with wl
        // 3, i=0 sees {a0, a1} and i=1 sees {a0, a1, a2}.
        for( int k = 0 ; k < wl / 2 ; k++ )
            w.add(arr[k]);


        IntStream.range( 0 , arr.length ).forEach( i -> {

            if( arr.length - 1 >= i + Math.floor(wl/2) )
                w.add(arr[ i + (int) (Math.floor(wl / 2)) ]);

            f[i] = this.median(  w.toArray( new Integer[0] ) );

            if( i >= Math.floor(wl/2) )
                w.remove(0);

        });

        w.clear();

        return f;
    }

    public int[] filtro_linha_base(int[] amostra)
    {
        if( !filtro )
            return  amostra;

        // Each stage returns its input when that input is shorter than its window, so arrays under
        // 61 samples come out as all zeros.
        int med[] = med_filter( med_filter(amostra, 61) , 181);
        int aux[] = new int[ amostra.length ];

        IntStream.range( 0 , amostra.length ).forEach( idx -> {
            aux[idx] = ( amostra[idx] - med[idx] );
        });

        return aux;
    }

    public String filtro_linha_base_str(int[] amostra)
    {
        StringBuilder aux = new StringBuilder();
        aux.append("[");

        // This variant ignores filtro, and the last comma is cut before the closing bracket.
        if ((amostra.length - 1) == -1)
            return "[]";

        int med[] = med_filter( med_filter(amostra, 61) , 181);

        IntStream.range( 0 , amostra.length ).forEach( idx -> {
            aux.append( amostra[idx] - med[idx] ).append(",");
        });

        aux.delete( aux.length() - 1 , aux.length() );
        aux.append( "]" );

        return aux.toString();
    }

    public boolean isFiltro() {
        return filtro;
    }

    public void setFiltro(boolean filtro) {
        this.filtro = filtro;
    }
}
