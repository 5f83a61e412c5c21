/*
 * Builds an S-2399 payload from a saved SrhRescisaoModel. The rescisão id becomes idSrh. The
 * worker's CPF, matrículas, termination date and reason come from the rescisão, and the eSocial
 * category comes from the PessoaPublica's Tabela 1 category.
 */
package es.solbetra.controlador.esocial.integracao.vos.rescisao.semvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

import java.util.Date;

/**
 * S-2399 (término de trabalhador sem vínculo), sent when the rescisão is saved; codCateg is the worker's eSocial category.
 */
public class IntegracaoTerminoDTO extends ObjetoBaseEnvioEsocial {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;
	private Date dtDeslig;
	private String mtvDeslig;
	private String codCateg;

	public IntegracaoTerminoDTO(SrhRescisaoModel rescisao) {
		setIdSrh(rescisao.getIdRescisao());
		this.cpfTrab = rescisao.getPessoaPublica().getPessoaFisica().getCpf();
		this.matricula = rescisao.getPessoaPublica().getMatriculaEsocial();
		// getMatricula is converted with toString, so a PessoaPublica with no matrícula makes the
		// constructor throw a NullPointerException.
		this.matriculaSrh = rescisao.getPessoaPublica().getMatricula().toString();
		this.dtDeslig = rescisao.getDtRescisao();
		if (rescisao.getTipoMotivoDesligamentoESocial() != null) {
			this.mtvDeslig = rescisao.getTipoMotivoDesligamentoESocial().getValue();
		}
		setDescricao(rescisao.getPessoaPublica().getMatricula() + " - " + rescisao.getPessoaPublica().getPessoaFisica().getNome());
		// codCateg stays null when the worker has no Tabela 1 category, just as mtvDeslig stays
		// null when there is no reason.
		if (rescisao.getPessoaPublica().getCategoriaTrabalhadorTabela1() != null) {
			this.codCateg = rescisao.getPessoaPublica().getCategoriaTrabalhadorTabela1().getCodigo();
		}
	}

	public String getCpfTrab() {
		return cpfTrab;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public Date getDtDeslig() {
		return dtDeslig;
	}

	public String getMtvDeslig() {
		return mtvDeslig;
	}

	public String getCodCateg() {
		return codCateg;
	}
}
