/*
 * Maps one participant rule of a supplementary pension agreement in SRH_RPCGENERICOPARTICIPANTE
 * and owns the IDRPCGENERICO link back to SrhRegimePrevidenciaComplementarGenericoModel. Besides a
 * required participant code and optional description it holds yes/no flags (ativo,
 * ehDataAdesaoPorMatricula, validarTetoInss, possuiContrapartidaPatronal), an optional date and
 * ceiling, and a contribution type with its value. Equality and hashing use only the generated id.
 */
package es.solbetra.model.rpcgenerico;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "SRH_RPCGENERICOPARTICIPANTE")
public class SrhRegimePrevidenciaComplementarGenericoParticipanteModel extends BaseSrhModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Increment generator: null until persist, then the current maximum plus one.
	 */
	@Id
    @GeneratedValue(generator = "inc_SrhRegimePrevidenciaComplementarGenericoParticipanteModel")
    @GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarGenericoParticipanteModel", strategy = "increment")
	private Integer idRpcGenericoParticipante;
	
	/**
	 * Owning side of the agreement's participantes list: setting this field is what writes
	 * IDRPCGENERICO, and it is required. Eager by the ManyToOne default, so loading a participant
	 * also loads its agreement.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDRPCGENERICO")
	private SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico;
	
    @NotNull
    @Enumerated(EnumType.ORDINAL)
    private TpSimNaoType ativo;
	
	/**
	 * Required plain integer; no link or uniqueness is declared for it here.
	 */
	@NotNull
	private Integer codParticipante;
	
	@Length(max = 60)
	@Column(name = "DSPARTICIPANTE")
	private String descricaoParticipante;
	
    @NotNull
    @Enumerated(EnumType.ORDINAL)
    private TpSimNaoType ehDataAdesaoPorMatricula;
	
	private Date dtIngressoAdesao;
	
    @NotNull
    @Enumerated(EnumType.ORDINAL)
    private TpSimNaoType validarTetoInss;
	
	/**
	 * Nullable; no rule in this class requires it when validarTetoInss is set, and no scale or
	 * range is declared.
	 */
	private BigDecimal teto;
	
    @NotNull
    @Enumerated(EnumType.ORDINAL)
    private TpSimNaoType possuiContrapartidaPatronal;
	
    /**
     * STRING, unlike the ORDINAL flags: the column holds the constant's name, so renaming a
     * TpRpcContribuicaoParticipanteType constant leaves stored rows unreadable while reordering
     * constants is harmless.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
	private TpRpcContribuicaoParticipanteType tpContribuicao;
	
	/**
	 * Nullable value paired with tpContribuicao; this class declares no check that it is set when
	 * the type is.
	 */
	private BigDecimal contribuicao;

	public Integer getIdRpcGenericoParticipante() {
		return idRpcGenericoParticipante;
	}

	public void setIdRpcGenericoParticipante(Integer idRpcGenericoParticipante) {
		this.idRpcGenericoParticipante = idRpcGenericoParticipante;
	}

	public SrhRegimePrevidenciaComplementarGenericoModel getRpcGenerico() {
		return rpcGenerico;
	}

	public void setRpcGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
		this.rpcGenerico = rpcGenerico;
	}

	public TpSimNaoType getAtivo() {
		return ativo;
	}

	public void setAtivo(TpSimNaoType ativo) {
		this.ativo = ativo;
	}

	public Integer getCodParticipante() {
		return codParticipante;
	}

	public void setCodParticipante(Integer codParticipante) {
		this.codParticipante = codParticipante;
	}

	public String getDescricaoParticipante() {
		return descricaoParticipante;
	}

	public void setDescricaoParticipante(String descricaoParticipante) {
		this.descricaoParticipante = descricaoParticipante;
	}

	public TpSimNaoType getEhDataAdesaoPorMatricula() {
		return ehDataAdesaoPorMatricula;
	}

	public void setEhDataAdesaoPorMatricula(TpSimNaoType ehDataAdesaoPorMatricula) {
		this.ehDataAdesaoPorMatricula = ehDataAdesaoPorMatricula;
	}

	public Date getDtIngressoAdesao() {
		return dtIngressoAdesao;
	}

	public void setDtIngressoAdesao(Date dtIngressoAdesao) {
		this.dtIngressoAdesao = dtIngressoAdesao;
	}

	public TpSimNaoType getValidarTetoInss() {
		return validarTetoInss;
	}

	public void setValidarTetoInss(TpSimNaoType validarTetoInss) {
		this.validarTetoInss = validarTetoInss;
	}

	public BigDecimal getTeto() {
		return teto;
	}

	public void setTeto(BigDecimal teto) {
		this.teto = teto;
	}

	public TpSimNaoType getPossuiContrapartidaPatronal() {
		return possuiContrapartidaPatronal;
	}

	public void setPossuiContrapartidaPatronal(TpSimNaoType possuiContrapartidaPatronal) {
		this.possuiContrapartidaPatronal = possuiContrapartidaPatronal;
	}

	public TpRpcContribuicaoParticipanteType getTpContribuicao() {
		return tpContribuicao;
	}

	public void setTpContribuicao(TpRpcContribuicaoParticipanteType tpContribuicao) {
		this.tpContribuicao = tpContribuicao;
	}

	public BigDecimal getContribuicao() {
		return contribuicao;
	}

	public void setContribuicao(BigDecimal contribuicao) {
		this.contribuicao = contribuicao;
	}
	
	@Override
	public int hashCode() {
		// Same scheme as the agreement: a null id gives 31, otherwise 31 plus the id's hash,
		// matching equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idRpcGenericoParticipante == null) ? 0 : idRpcGenericoParticipante.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The class must match exactly. Two unsaved participants of this class, both with null
		// ids, are equal, so adding several new ones to a HashSet before persisting keeps only
		// one.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SrhRegimePrevidenciaComplementarGenericoParticipanteModel other = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) obj;
		if (idRpcGenericoParticipante == null) {
			if (other.idRpcGenericoParticipante != null)
				return false;
		} else if (!idRpcGenericoParticipante.equals(other.idRpcGenericoParticipante))
			return false;
		return true;
	}
}
