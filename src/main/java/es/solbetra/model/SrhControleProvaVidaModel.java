/*
 * Maps SRH_CONTROLEPROVAVIDA rows, each of which holds a sequencial number, a numCadastroEmpresa
 * string, a TpBancoExportacaoProvaVidaType choice and an owning EntidadeModel.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;
import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONTROLEPROVAVIDA database table.
 */
@Entity
@Table(name = "SRH_CONTROLEPROVAVIDA")
public class SrhControleProvaVidaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhControleProvaVidaModel")
	@GenericGenerator(name = "inc_SrhControleProvaVidaModel", strategy = "increment")
	private Integer idControleProvaVida;

	/**
	 * Primitive int, so a new object starts at 0, unlike the Integer id, which starts null.
	 */
	private int sequencial;

	/**
	 * Kept as a String, so leading zeros and non-digit characters survive as stored.
	 */
	private String numCadastroEmpresa;

	/**
	 * Set-only here; there is no getter, and Hibernate loads the EntidadeModel lazily through
	 * field access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Ordinal-mapped and set-only; the stored number is the constant's position in
	 * TpBancoExportacaoProvaVidaType.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida;

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setTpBancoExportacaoProvaVida(TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida) {
		this.tpBancoExportacaoProvaVida = tpBancoExportacaoProvaVida;
	}

	public int getSequencial() {
		return sequencial;
	}

	public String getNumCadastroEmpresa() {
		return numCadastroEmpresa;
	}

	public Integer getIdControleProvaVida() {
		return idControleProvaVida;
	}

	public void setIdControleProvaVida(Integer idControleProvaVida) {
		this.idControleProvaVida = idControleProvaVida;
	}

	public void setSequencial(int sequencial) {
		this.sequencial = sequencial;
	}

	public void setNumCadastroEmpresa(String numCadastroEmpresa) {
		this.numCadastroEmpresa = numCadastroEmpresa;
	}
}
