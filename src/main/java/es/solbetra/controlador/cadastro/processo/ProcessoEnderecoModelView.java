/*
 * Address selection of a process: the chosen state and locality ids plus the option lists for both
 * selects, all null until set.
 */
package es.solbetra.controlador.cadastro.processo;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class ProcessoEnderecoModelView {
	private Integer idUf;
	private Integer idLocalidade;
	private List<OpcaoParaSelect> opcoesUf;
	private List<OpcaoParaSelect> opcoesLocalidade;

	public Integer getIdUf() {
		return idUf;
	}

	public void setIdUf(Integer idUf) {
		this.idUf = idUf;
	}

	public Integer getIdLocalidade() {
		return idLocalidade;
	}

	public void setIdLocalidade(Integer idLocalidade) {
		this.idLocalidade = idLocalidade;
	}

	public List<OpcaoParaSelect> getOpcoesUf() {
		return opcoesUf;
	}

	public void setOpcoesUf(List<OpcaoParaSelect> opcoesUf) {
		this.opcoesUf = opcoesUf;
	}

	public List<OpcaoParaSelect> getOpcoesLocalidade() {
		return opcoesLocalidade;
	}

	public void setOpcoesLocalidade(List<OpcaoParaSelect> opcoesLocalidade) {
		this.opcoesLocalidade = opcoesLocalidade;
	}

	/**
	 * True when either id is missing, so a state without a locality, or a locality without a
	 * state, counts as incomplete; only both ids set gives false.
	 */
	public boolean localidadeIncompleto() {
		return idUf == null || idLocalidade == null;
	}
}
