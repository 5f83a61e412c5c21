package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.util.Arrays;
import java.util.List;

/**
 * The social security (INSS) verbas of a vacation calculation: the discount and the employer part
 * of the previdencia.
 */
public class VerbaInssDeFerias {
	public static final TpCodigoSistemaType TIPO_LANCAMENTO = TpCodigoSistemaType.PREVIDENCIA;
	/**
	 * Arrays.asList gives a fixed-size list: add and remove throw UnsupportedOperationException,
	 * but set still changes the shared list.
	 */
	public static final List<TpVerbaType> TIPOS_VERBA = Arrays.asList(TpVerbaType.DESCONTO, TpVerbaType.PATRONAL);
}
