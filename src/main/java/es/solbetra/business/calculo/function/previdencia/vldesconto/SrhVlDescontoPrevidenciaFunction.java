/*
 * Abstract base of the previdência discount functions. It holds the grouping code, the regime and
 * the extra parameters to forward to the base calculation, and tags results as
 * VLDESCONTOPREVIDENCIA. The factory in this package fills these from the function signature and
 * passes every parameter except CODAGRUPADOR and TIPOPREVIDENCIA as the extras.
 */
package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

public abstract class SrhVlDescontoPrevidenciaFunction extends SrhAbstractFunctionBigDecimal {

	private Integer codAgrupador;
	private TpPrevidenciaType tipoPrevidencia;
	/**
	 * Appended by the combined-matrículas subclass after its own base parameters.
	 */
	private Parametros parametrosAdicionaisBase;

	public SrhVlDescontoPrevidenciaFunction(String nome, Contexto contexto, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia,
			Parametros parametrosAdicionaisBase) {
		super(nome, contexto);
		this.codAgrupador = codAgrupador;
		this.tipoPrevidencia = tipoPrevidencia;
		this.parametrosAdicionaisBase = parametrosAdicionaisBase;
	}

	public Integer getCodAgrupador() {
		return codAgrupador;
	}

	public TpPrevidenciaType getTipoPrevidencia() {
		return tipoPrevidencia;
	}

	public Parametros getParametrosAdicionaisBase() {
		return parametrosAdicionaisBase;
	}

	public TpFunctionPrevidenciaType getTpFunction() {
		return TpFunctionPrevidenciaType.VLDESCONTOPREVIDENCIA;
	}
}
