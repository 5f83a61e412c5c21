/*
 * Maps one SRH_RRA row for a SrhPessoaPublicaModel, computed in competenciaCalculo. The row holds
 * a process number, description and type, a revenue code, an amount, a start and end month and
 * year, and the decimoTerceiro flag, together with the SrhRRAPensaoAlimenticiaModel rows that
 * point back to it. Apart from the id, the class has only getters. Its data therefore arrives from
 * the database through Hibernate's field access, and Java code reads it rather than builds it.
 */
package es.solbetra.model.movimento;

import es.solbetra.types.TipoProcessoRRAType;
import es.solbetra.types.TipoRRAType;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_RRA database table.
 */
@Entity
@Table(name = "SRH_RRA")
public class SrhRRAModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRRAModel")
	@GenericGenerator(name = "inc_SrhRRAModel", strategy = "increment")
	private Integer idRra;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACALCULO")
	private SrhCompetenciaModel competenciaCalculo;

	/**
	 * Inverse side of SrhRRAPensaoAlimenticiaModel.rra: IDRRA is written only from that side, so
	 * adding to this list alone stores nothing. The collection loads lazily, and the getter hands
	 * out the list itself, not a copy.
	 */
	@OneToMany(mappedBy = "rra")
	private List<SrhRRAPensaoAlimenticiaModel> pensaoAlimenticia;

	/**
	 * This enum and tipoProcesso below are stored by ordinal, so the order of the constants in
	 * each enum is part of the stored data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoRRAType tipoRRA;

	@Enumerated(EnumType.ORDINAL)
	private TipoProcessoRRAType tipoProcesso;

	private String nrProcesso;

	private String descricaoProcesso;

	private String codigoReceita;

	private BigDecimal valorRra;

	/**
	 * The range is four separate integers, start month and year and then end month and year.
	 * Nothing in this class checks that a month lies in 1 to 12 or that the start comes before the
	 * end.
	 */
	private Integer nrMesInicio;

	private Integer nrAnoInicio;

	private Integer nrMesFim;

	private Integer nrAnoFim;

	/**
	 * Stored by the ordinal of TpSimNaoType, so the order of its constants must stay fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType decimoTerceiro;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhCompetenciaModel getCompetenciaCalculo() {
		return competenciaCalculo;
	}

	public Integer getIdRra() {
		return idRra;
	}

	public void setIdRra(Integer idRra) {
		this.idRra = idRra;
	}

	public List<SrhRRAPensaoAlimenticiaModel> getPensaoAlimenticia() {
		return pensaoAlimenticia;
	}

	public TipoRRAType getTipoRRA() {
		return tipoRRA;
	}

	public TipoProcessoRRAType getTipoProcesso() {
		return tipoProcesso;
	}

	public String getNrProcesso() {
		return nrProcesso;
	}

	public String getDescricaoProcesso() {
		return descricaoProcesso;
	}

	public String getCodigoReceita() {
		return codigoReceita;
	}

	public BigDecimal getValorRra() {
		return valorRra;
	}

	public Integer getNrMesInicio() {
		return nrMesInicio;
	}

	public Integer getNrAnoInicio() {
		return nrAnoInicio;
	}

	public Integer getNrMesFim() {
		return nrMesFim;
	}

	public Integer getNrAnoFim() {
		return nrAnoFim;
	}

	public TpSimNaoType getDecimoTerceiro() {
		return decimoTerceiro;
	}
}
