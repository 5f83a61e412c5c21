/*
 * Records one salary-level change with its registration, the configuration applied, the change
 * date and the creation date, all set once in the constructor.
 */
package es.solbetra.controlador.cadastro.avancosalarial;

import java.util.Date;

/**
 * A salary-level change of a matricula, as the salary advance reads it.
 */
public class HistoricoAlteracaoNivelSalarial {
	private Integer idConfiguracaoAvancoSalarial;
	private Date dtAlteracao;
	private Date dataCriacao;
	private Integer idPessoaPublica;

	/**
	 * The argument order differs from the field order: registration id first, then configuration,
	 * change date and creation date.
	 */
	public HistoricoAlteracaoNivelSalarial(Integer idPessoaPublica, Integer idConfiguracaoAvancoSalarial, Date dtAlteracao, Date dataCriacao) {
		this.idPessoaPublica = idPessoaPublica;
		this.idConfiguracaoAvancoSalarial = idConfiguracaoAvancoSalarial;
		this.dtAlteracao = dtAlteracao;
		this.dataCriacao = dataCriacao;
	}

	public Integer getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
