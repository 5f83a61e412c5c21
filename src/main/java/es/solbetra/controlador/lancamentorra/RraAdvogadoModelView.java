package es.solbetra.controlador.lancamentorra;

import es.base.TpActionType;
import java.math.BigDecimal;

public class RraAdvogadoModelView {
	private TpActionType tpAction;
	private boolean todosCamposNulos;
	private Object tipoInscricao;
	private String numeroInscricao;
	private String nomeDecricao;
	private BigDecimal valor;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public boolean isTodosCamposNulos() {
		return todosCamposNulos;
	}

	public Object getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public String getNomeDecricao() {
		return nomeDecricao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
