/*
 * Builds an S-2299 payload from a saved SrhRescisaoModel. The rescisão id goes into the base envio
 * as idSrh. The worker's CPF, both matrículas, the termination and notice dates and the dismissal
 * reason are read from the rescisão and its PessoaPublica.
 */
package es.solbetra.controlador.esocial.integracao.vos.rescisao.comvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

import java.util.Date;

/**
 * S-2299 (desligamento) of a worker with an employment bond, sent when the rescisão is saved.
 */
public class DesligamentoEnvioVO extends ObjetoBaseEnvioEsocial {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;
	private Date dtDeslig;
	private String mtvDeslig;
	private Date dtAvPrv;
	private Date dtProjFimAPI;

	public DesligamentoEnvioVO(SrhRescisaoModel rescisao) {
		setIdSrh(rescisao.getIdRescisao());
		// PessoaPublica, its PessoaFisica and its matrícula must be non-null, because each is
		// dereferenced here; a missing one makes the constructor throw a NullPointerException.
		this.cpfTrab = rescisao.getPessoaPublica().getPessoaFisica().getCpf();
		this.matricula = rescisao.getPessoaPublica().getMatriculaEsocial();
		this.matriculaSrh = rescisao.getPessoaPublica().getMatricula().toString();
		this.dtDeslig = rescisao.getDtRescisao();
		// mtvDeslig stays null when the rescisão has no eSocial dismissal reason.
		if (rescisao.getTipoMotivoDesligamentoESocial() != null) {
			this.mtvDeslig = rescisao.getTipoMotivoDesligamentoESocial().getValue();
		}
		// The description is the matrícula, a dash and the name; for example, matrícula 1234 gives
		// "1234 - " followed by the worker's name.
		setDescricao(rescisao.getPessoaPublica().getMatricula() + " - " + rescisao.getPessoaPublica().getPessoaFisica().getNome());
		this.dtAvPrv = rescisao.getDataEmissaoAvisoPrevio();
		this.dtProjFimAPI = rescisao.getDataFimAvisoPrevio();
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

	public Date getDtAvPrv() {
		return dtAvPrv;
	}

	public Date getDtProjFimAPI() {
		return dtProjFimAPI;
	}
}
