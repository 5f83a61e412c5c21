/*
 * Records one suspensão attached to an SrhProcessoModel: an indicative type, a code, the decision
 * date and a sim/não flag for depósito. The processo link is set here and read back through the
 * parent's listaProcessoSuspensao, which is mapped by this field. The class has no getter for
 * processo.
 */
package es.solbetra.model;

import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.util.Date;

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
 * The persistent class for the SRH_PROCESSOSUSPENSAO database table.
 */
@Entity
@Table(name = "SRH_PROCESSOSUSPENSAO")
public class SrhProcessoSuspensaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProcessoSuspensaoModel")
	@GenericGenerator(name = "inc_SrhProcessoSuspensaoModel", strategy = "increment")
	private Integer idProcessoSuspensao;

	/**
	 * Both enums are stored as ordinals, so the order of constants in
	 * TpIndicativoSuspensaoProcessoSrhType and TpSimNaoType is part of the data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpIndicativoSuspensaoProcessoSrhType tipoIndicativo;

	private String codigo;

	/**
	 * This is the owning side of the link, so the IDPROCESSO value written comes from this field.
	 * A suspensão shows up under a processo only after setProcesso and a flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROCESSO")
	private SrhProcessoModel processo;

	/**
	 * The date is nullable, and no check ties it to the processo's dates.
	 */
	private Date dataDecisao;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType indicativoDeposito;

	public void setProcesso(SrhProcessoModel processo) {
		this.processo = processo;
	}

	public TpIndicativoSuspensaoProcessoSrhType getTipoIndicativo() {
		return tipoIndicativo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setTipoIndicativo(TpIndicativoSuspensaoProcessoSrhType tipoIndicativo) {
		this.tipoIndicativo = tipoIndicativo;
	}

	public void setDataDecisao(Date dataDecisao) {
		this.dataDecisao = dataDecisao;
	}

	public void setIndicativoDeposito(TpSimNaoType indicativoDeposito) {
		this.indicativoDeposito = indicativoDeposito;
	}

	public Integer getIdProcessoSuspensao() {
		return idProcessoSuspensao;
	}

	public void setIdProcessoSuspensao(Integer idProcessoSuspensao) {
		this.idProcessoSuspensao = idProcessoSuspensao;
	}

	public Date getDataDecisao() {
		return dataDecisao;
	}

	public TpSimNaoType getIndicativoDeposito() {
		return indicativoDeposito;
	}
}
