/*
 * Maps the stored contracheque header of a servidor for one exercício and mês, with função, local
 * and the totals of vantagens, descontos, férias and rescisão. Only the id has a getter; the other
 * fields are filled from the row by field access, since the id annotation sits on a field.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.ServidorModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpContrachequeType;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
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
 * The persistent class for the SRH_SERVIDORCABECALHO database table: the header of a published
 * payslip (contracheque) of a servidor, with its totals, which the transparency reports sum up.
 */
@Entity
@Table(name = "SRH_SERVIDORCABECALHO")
public class SrhServidorCabecalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhServidorCabecalhoModel")
	@GenericGenerator(name = "inc_SrhServidorCabecalhoModel", strategy = "increment")
	private Integer idSrhServCab;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSERVIDOR")
	private ServidorModel servidor;

	/**
	 * Read-only view of CODENTIDADE: insertable and updatable are false, so the stored code comes
	 * only from codEntidade, and setting this link would not change it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE", insertable = false, updatable = false)
	private EntidadeModel entidade;

	@Column(name = "CODENTIDADE")
	private Integer codEntidade;

	private Integer exercicio;

	private Integer mes;

	/**
	 * Stored by ordinal, so the order of the TpContrachequeType constants must stay fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpContrachequeType tpContracheque;

	private String codRegime;

	private String nomeFuncao;

	private String nomeLocal;

	private String isServidorLicenciado;

	private String funcaoConfianca;

	/**
	 * The totals are BigDecimal so their sums stay exact.
	 */
	private BigDecimal vlVantagens;

	private BigDecimal vlDescontos;

	private BigDecimal vlFerias;

	private BigDecimal vlRescisao;

	public Integer getIdSrhServCab() {
		return idSrhServCab;
	}
}
