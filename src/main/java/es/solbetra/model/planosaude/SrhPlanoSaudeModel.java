package es.solbetra.model.planosaude;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.util.List;

public class SrhPlanoSaudeModel {
	private Integer diaDeCorte;
	private boolean diaAniversario;
	private SrhPessoaJuridicaModel srhPessoaJuridica;
	private Integer nrRegistroAns;
	private Integer idPlanoSaude;
	private List<SrhPlanoSaudeVerbaCoparticipacaoModel> verbasCoparticipacao;
	private String descricao;
	private List<SrhPlanoSaudeVerbaReembolsoModel> verbasReembolso;
	private EntidadeModel entidade;
	private List<SrhPlanoSaudeValorDependenteModel> valoresPorDependente;

	public Integer getDiaDeCorte() {
		return diaDeCorte;
	}

	public boolean isDiaAniversario() {
		return diaAniversario;
	}

	public SrhPessoaJuridicaModel getSrhPessoaJuridica() {
		return srhPessoaJuridica;
	}

	public Integer getNrRegistroAns() {
		return nrRegistroAns;
	}

	public Integer getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public List<SrhPlanoSaudeVerbaCoparticipacaoModel> getVerbasCoparticipacao() {
		return verbasCoparticipacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public List<SrhPlanoSaudeVerbaReembolsoModel> getVerbasReembolso() {
		return verbasReembolso;
	}

	public void setIdPlanoSaude(Integer idPlanoSaude) {
		this.idPlanoSaude = idPlanoSaude;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public List<SrhPlanoSaudeValorDependenteModel> getValoresPorDependente() {
		return valoresPorDependente;
	}
}
