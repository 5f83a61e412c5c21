package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base alíquota de previdência da combinação de um agente político, comissionado ou conselheiro com
 * dois efetivos.
 */
public class SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction extends SrhVlBaseAliquotaPrevidenciaMensalFunction {

	private static final String NOME_TAG = "Base Alíquota Previdência AC Efetivo Efetivo";

	private MatriculaCalc agentePoliticoOuComissionado;
	private List<MatriculaCalc> efetivos;
	private TpBasePrevidenciaType tpBasePrevidencia;

	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc agentePoliticoOuComissionado, List<MatriculaCalc> efetivos,
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Integer codAgrupadorFerias) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
		this.agentePoliticoOuComissionado = agentePoliticoOuComissionado;
		this.efetivos = efetivos;
	}

	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc agentePoliticoOuComissionado, List<MatriculaCalc> efetivos,
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Integer codAgrupadorFerias, TpBasePrevidenciaType tpBasePrevidencia) {
		this(contexto, agentePoliticoOuComissionado, efetivos, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
		this.tpBasePrevidencia = tpBasePrevidencia;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
