package es.solbetra.controlador.configuracao.parametro;

import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tetos do adicional por tempo de serviço valendo num tipo de cálculo: por código do adicional, o
 * percentual máximo e a quantidade máxima de períodos (ausentes quando o adicional não tem teto).
 */
public class TetoAdicionalTempoServicoModelView {
	private TpCalculoType tpCalculo;
	private Map<String, BigDecimal> percentuaisMaximos = new HashMap<>();
	private Map<String, Integer> quantidadesMaximasPeriodos = new HashMap<>();

	/**
	 * Leaves tpCalculo null.
	 */
	public TetoAdicionalTempoServicoModelView() {
	}

	public TetoAdicionalTempoServicoModelView(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	/**
	 * Null values are not stored, so the getters return null for them. A later null never clears
	 * an earlier value, while a later non-null value replaces it.
	 */
	public void adicionarTeto(String codigoAdicional, BigDecimal percentualMaximo, Integer quantidadeMaximaPeriodos) {
		if (percentualMaximo != null) {
			percentuaisMaximos.put(codigoAdicional, percentualMaximo);
		}
		if (quantidadeMaximaPeriodos != null) {
			quantidadesMaximasPeriodos.put(codigoAdicional, quantidadeMaximaPeriodos);
		}
	}

	/** The ceiling percentage of the additional with this code, or null when it has none. */
	public BigDecimal getPercentualMaximo(String codigoAdicional) {
		return percentuaisMaximos.get(codigoAdicional);
	}

	/** The most periods the additional with this code pays, or null when unlimited. */
	public Integer getQuantidadeMaximaPeriodos(String codigoAdicional) {
		return quantidadesMaximasPeriodos.get(codigoAdicional);
	}

	/**
	 * True when at least one additional has either kind of ceiling.
	 */
	public boolean possuiTeto() {
		return !percentuaisMaximos.isEmpty() || !quantidadesMaximasPeriodos.isEmpty();
	}
}
