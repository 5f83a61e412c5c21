/*
 * Maps SRH_SOLICITACAORPCGENERICA, a record that ties a SrhPessoaPublicaModel, a generic regime
 * record and a SrhRegimePrevidenciaComplementarGenericoParticipanteModel together, each through
 * its own foreign key column. dtAdesao, competenciaVigencia and vlContribuicao are optional and
 * stay null until set. Hibernate assigns the id at insert. Equality, hashing and toString all use
 * that id alone.
 */
package es.solbetra.model.rpcgenerico;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="SRH_SOLICITACAORPCGENERICA")
public class SrhSolicitacaoRpcGenericaModel extends BaseSrhModel implements Serializable {
	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Increment generation makes the new id the table's highest existing id plus one, and the
	 * field is null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(generator="inc_SrhSolicitacaoRpcGenericaModel")
	@GenericGenerator(name = "inc_SrhSolicitacaoRpcGenericaModel", strategy = "increment")
	private Integer idSolicitacaoRpcGenerica;
	
	/**
	 * All three required links are many-to-one, so one person, regime record or participant can
	 * appear in many of these records.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name="IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name="IDRPCGENERICO")
	private SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name="IDRPCGENERICOPARTICIPANTE")
	private SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante;
	
	/**
	 * The Date is stored and returned by reference with no copy, so mutating it after calling the
	 * setter or getter changes this entity's value.
	 */
	private Date dtAdesao;
	
	/**
	 * This link is optional; leaving it null leaves IDCOMPETENCIAVIGENCIA empty.
	 */
	@ManyToOne
	@JoinColumn(name="IDCOMPETENCIAVIGENCIA")
	private SrhCompetenciaModel competenciaVigencia;
	
	private BigDecimal vlContribuicao;

	public Integer getIdSolicitacaoRpcGenerica() {
		return idSolicitacaoRpcGenerica;
	}

	public void setIdSolicitacaoRpcGenerica(Integer idSolicitacaoRpcGenerica) {
		this.idSolicitacaoRpcGenerica = idSolicitacaoRpcGenerica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhRegimePrevidenciaComplementarGenericoModel getRpcGenerico() {
		return rpcGenerico;
	}

	public void setRpcGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
		this.rpcGenerico = rpcGenerico;
	}

	public SrhRegimePrevidenciaComplementarGenericoParticipanteModel getParticipante() {
		return participante;
	}

	public void setParticipante(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
		this.participante = participante;
	}

	public Date getDtAdesao() {
		return dtAdesao;
	}

	public void setDtAdesao(Date dtAdesao) {
		this.dtAdesao = dtAdesao;
	}

	public SrhCompetenciaModel getCompetenciaVigencia() {
		return competenciaVigencia;
	}

	public void setCompetenciaVigencia(SrhCompetenciaModel competenciaVigencia) {
		this.competenciaVigencia = competenciaVigencia;
	}

	public BigDecimal getVlContribuicao() {
		return vlContribuicao;
	}

	public void setVlContribuicao(BigDecimal vlContribuicao) {
		this.vlContribuicao = vlContribuicao;
	}

	/**
	 * Id-only hash: id 7 gives 31 + 7 = 38, a null id gives 31, and the value shifts once
	 * Hibernate assigns the id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idSolicitacaoRpcGenerica == null) ? 0 : idSolicitacaoRpcGenerica.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact same class, then compares ids with a null check, so two unsaved
		// records count as equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SrhSolicitacaoRpcGenericaModel other = (SrhSolicitacaoRpcGenericaModel) obj;
		if (idSolicitacaoRpcGenerica == null) {
			if (other.idSolicitacaoRpcGenerica != null) {
				return false;
			}
		} else if (!idSolicitacaoRpcGenerica.equals(other.idSolicitacaoRpcGenerica)) {
			return false;
		}
		return true;
	}

	/**
	 * Prints only the id, for example "SrhSolicitacaoRpcGenericaModel
	 * [idSolicitacaoRpcGenerica=7]", or "=null" before saving; no linked entity is read.
	 */
	@Override
	public String toString() {
		return "SrhSolicitacaoRpcGenericaModel [idSolicitacaoRpcGenerica=" + idSolicitacaoRpcGenerica + "]";
	}
	
}
