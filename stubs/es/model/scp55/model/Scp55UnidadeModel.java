package es.model.scp55.model;

import es.brucutu.utils.TreatString;
import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's budget unit (SCP55_UNIDADE) of a body; it is identified
 * as "body.unit" (12.345).
 */
@Entity
@Table(name = "SCP55_UNIDADE")
public class Scp55UnidadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idUnidade;

	private Integer codUnidade;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDORGAO")
	private Scp55OrgaoModel orgao;

	private Integer exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/** The body's code in two digits, a dot and the unit's code in three: 12.345. */
	public String getIdentificacaoUnidade() {
		String codOrgao = orgao == null || orgao.getCodOrgao() == null ? "" : TreatString.ajustaTamanhoAEsquerda(orgao.getCodOrgao().toString(), 2, '0');
		String unidade = codUnidade == null ? "" : TreatString.ajustaTamanhoAEsquerda(codUnidade.toString(), 3, '0');
		return codOrgao + "." + unidade;
	}

	public Integer getIdUnidade() {
		return idUnidade;
	}

	public Integer getCodUnidade() {
		return codUnidade;
	}

	public String getNome() {
		return nome;
	}

	public Scp55OrgaoModel getOrgao() {
		return orgao;
	}

	public void setIdUnidade(Integer idUnidade) {
		this.idUnidade = idUnidade;
	}
}
