/*
 * One entry of a servant's salary history: the change date, the salary level's number, its value
 * at that date and the salary-advance configuration's description. The level's adjustment list is
 * filled later through its setter.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HistoricoSalarialModelView {
	private Integer idServidorNivelSalarial;
	private Date dtAlteracao;
	private String nrNivelSalarial;
	private String dsConfiguracaoAvancoSalarial;
	/**
	 * Not built by the constructor; stays null until setListaReajustesNiveis is called.
	 */
	private List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis;
	private BigDecimal valor;

	public void setListaReajustesNiveis(List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis) {
		this.listaReajustesNiveis = listaReajustesNiveis;
	}

	public List<HistoricoSalarialReajustesNiveisModelView> getListaReajustesNiveis() {
		return listaReajustesNiveis;
	}

	public BigDecimal getValor() {
		return valor;
	}

	/**
	 * Can overwrite the value the constructor took from the salary level.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * The model must not be null. A null salary level or null configuration leaves only its own
	 * fields null.
	 */
	public HistoricoSalarialModelView(SrhServidorNivelSalarialModel model) {
		this.idServidorNivelSalarial = model.getIdServidorNivelSalarial();
		this.dtAlteracao = model.getDtAlteracao();
		if (model.getNivelSalarial() != null) {
			this.nrNivelSalarial = model.getNivelSalarial().getNrNivelSalarial();
			// The value is the one the level reports for the change date, not its current value.
			this.valor = model.getNivelSalarial().getValor(model.getDtAlteracao());
		}
		if (model.getConfiguracaoAvancoSalarial() != null) {
			this.dsConfiguracaoAvancoSalarial = model.getConfiguracaoAvancoSalarial().getDescricao();
		}
	}

	public Integer getIdServidorNivelSalarial() {
		return idServidorNivelSalarial;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public String getNrNivelSalarial() {
		return nrNivelSalarial;
	}

	public String getDsConfiguracaoAvancoSalarial() {
		return dsConfiguracaoAvancoSalarial;
	}
}
