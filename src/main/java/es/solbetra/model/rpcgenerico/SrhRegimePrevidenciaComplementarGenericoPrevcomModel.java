/*
 * Extends the generic regime entity with five required, length-capped text codes and adds only
 * getters and setters for them. It declares no id and no equality of its own.
 */
package es.solbetra.model.rpcgenerico;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="SRH_RPCPREVCOM")
public class SrhRegimePrevidenciaComplementarGenericoPrevcomModel extends SrhRegimePrevidenciaComplementarGenericoModel {
	
	private static final long serialVersionUID = 1L;
	
	@NotNull
	@Length(max=3)
	private String codCliente;
	
	@NotNull
	@Length(max=1)
	private String populacao;
	
	@NotNull
	@Length(max=2)
	private String orgao;
	
	@NotNull
	@Length(max=3)
	private String uo;
	
	@NotNull
	@Length(max=2)
	private String pv;

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getPopulacao() {
		return populacao;
	}

	public void setPopulacao(String populacao) {
		this.populacao = populacao;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getUo() {
		return uo;
	}

	public void setUo(String uo) {
		this.uo = uo;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}
}
