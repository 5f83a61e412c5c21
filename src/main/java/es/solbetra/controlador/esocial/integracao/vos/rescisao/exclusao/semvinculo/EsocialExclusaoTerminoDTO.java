/*
 * Builds the payload that excludes an S-2399 sent for a rescisão. It reads the CPF, the eSocial
 * and SRH matrículas, the termination date and the reason from the rescisão, and marks the base
 * envio as an exclusion.
 */
package es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.semvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

import java.util.Date;

/**
 * Exclusion (S-3000) of the S-2399 sent for a rescisão that was deleted.
 */
public class EsocialExclusaoTerminoDTO extends ObjetoBaseEnvioEsocial {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;
	private Date dtDeslig;
	private String mtvDeslig;

	public EsocialExclusaoTerminoDTO(SrhRescisaoModel rescisao) {
		setIdSrh(rescisao.getIdRescisao());
		this.cpfTrab = rescisao.getPessoaPublica().getPessoaFisica().getCpf();
		this.matricula = rescisao.getPessoaPublica().getMatriculaEsocial();
		this.matriculaSrh = rescisao.getPessoaPublica().getMatricula().toString();
		this.dtDeslig = rescisao.getDtRescisao();
		// The reason is copied only when the rescisão has an eSocial dismissal type; otherwise
		// mtvDeslig stays null.
		if (rescisao.getTipoMotivoDesligamentoESocial() != null) {
			this.mtvDeslig = rescisao.getTipoMotivoDesligamentoESocial().getValue();
		}
		setDescricao(rescisao.getPessoaPublica().getMatricula() + " - " + rescisao.getPessoaPublica().getPessoaFisica().getNome());
		// Unlike IntegracaoTerminoDTO, no worker category is copied here; only the exclusion flag
		// is added.
		setExclusao(true);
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
}
