/*
 * JPA entity holding one effective-dated set of contribution rates for a parent previdencia
 * record, plus three child band lists: contribution-rate bands, family-allowance bands and
 * retiree/pensioner bands. Each band lookup copies its child list, sorts the copy by ascending
 * ceiling and returns the first band whose ceiling is greater than or equal to the base value. The
 * lookups differ in what they return when nothing matches: a fallback band, zero, null or an
 * exception. Equality and hashing depend only on the generated id. getDataDeAlteracao exposes the
 * effective date to the HistoricoDeAlteracao contract.
 */
package es.solbetra.model;

import es.solbetra.model.interfaces.HistoricoDeAlteracao;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PREVIDENCIAVIGENCIA database table.
 */
@Entity
@Table(name = "SRH_PREVIDENCIAVIGENCIA")
public class SrhPrevidenciaVigenciaModel extends BaseSrhModel implements Serializable, HistoricoDeAlteracao {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The increment strategy has Hibernate assign the id when the entity is persisted, so a new
	 * instance keeps a null id until then.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaVigenciaModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaVigenciaModel", strategy = "increment")
	private Integer idPrevidenciaVigencia;

	/**
	 * Required, and it is also the value returned as the change date by getDataDeAlteracao.
	 */
	@NotNull
	private Date dtVigenciaPrevidencia;

	/**
	 * Validation requires a value here and caps it at 100, but sets no minimum.
	 */
	@NotNull
	@Max(value=100)
	// Aliquota relativa aos Servidores
	private BigDecimal vlAliquotaPatronal;

	// Aliquota relativa ao RGPS
	@Max(value=100)
	private BigDecimal vlAliquotaPatronalSuplementar;

	@Max(value=100)
	private BigDecimal vlAliquotaPatronalRat;// Risco de Acidente de Trabalho

	@Max(value=100)
	private BigDecimal vlAliquotaPatronalFap;// Fator Acidentario de Prevencao

	@Max(value=100)
	private BigDecimal vlAliquotaPatronalTaxa;

	/**
	 * Required and capped at 100; the ceiling field below has no validation at all.
	 */
	@NotNull
	@Max(value=100)
	private BigDecimal vlAliquotaInativos;

	// Teto de recolhimento dos inativos
	private BigDecimal vlTetoInativos;
	
	/**
	 * ORDINAL stores the constant's position, so reordering the enum's constants changes the
	 * meaning of rows already stored; null is read as fixed rate by
	 * isTipoFaixaFixaParaAposentadoPensionista.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "TPFAIXAAPOPEN")
	private TpFaixaPrevidenciaAposentadoPensionistaType tipoFaixaAposentadoPensionista;

	/**
	 * This side owns the join column. The three lists below are mappedBy inverse sides, so a link
	 * is saved from each child's previdenciaVigencia field, not from these lists.
	 */
	@NotNull
	//bi-directional many-to-one association to SrhPrevidencia
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="IDPREVIDENCIA")
	private SrhPrevidenciaModel previdencia;
	
	//bi-directional one-to-many association to SrhPrevidenciaSf
	@OneToMany(mappedBy="previdenciaVigencia")
	private List<SrhPrevidenciaSFModel> previdenciaSFCollection;
	
	//bi-directional one-to-many association to SrhPrevidenciaFaixa
	@OneToMany(mappedBy="previdenciaVigencia")
	private List<SrhPrevidenciaFaixaModel> previdenciaFaixaCollection;
	
	//bi-directional one-to-many association to SrhPrevidenciaFaixaAposentadoPensionista
	@OneToMany(mappedBy="previdenciaVigencia")
	private List<SrhPrevidenciaFaixaAposentadoPensionistaModel> previdenciaFaixaApoPen;
	
	/**
	 * Required and capped at 100 like the other mandatory rates, but mapped to a shortened column
	 * name.
	 */
	@NotNull
	@Max(value=100)
	@Column(name="VLALIQCONTRIBUINTEINDIVIDUAL")
	private BigDecimal vlAliquotaContribuinteIndividual;
			
	/**
	 * Optional with no upper bound, unlike the individual contributor rate above it.
	 */
	@Column(name="VLALIQPATRONALCONTRIBUINTEIND")
	private BigDecimal vlAliquotaPatronalContribuinteIndividual;

	/**
	 * Also stored by ordinal position; vlAliquotaEbas beside it carries no validation.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType beneficenteEbas;
	private BigDecimal vlAliquotaEbas;
	
	public Integer getIdPrevidenciaVigencia() {
		return this.idPrevidenciaVigencia;
	}

	public void setIdPrevidenciaVigencia(Integer idPrevidenciaVigencia) {
		this.idPrevidenciaVigencia = idPrevidenciaVigencia;
	}

	public SrhPrevidenciaModel getPrevidencia() {
		return this.previdencia;
	}

	public void setPrevidencia(SrhPrevidenciaModel previdencia) {
		this.previdencia = previdencia;
	}

	public Date getDtVigenciaPrevidencia() {
        return dtVigenciaPrevidencia;
    }

    public void setDtVigenciaPrevidencia(Date dtVigenciaPrevidencia) {
        this.dtVigenciaPrevidencia = dtVigenciaPrevidencia;
    }

    public BigDecimal getVlAliquotaPatronal() {
		return this.vlAliquotaPatronal;
	}

	public void setVlAliquotaPatronal(BigDecimal vlAliquotaPatronal) {
		this.vlAliquotaPatronal = vlAliquotaPatronal;
	}

	public BigDecimal getVlAliquotaPatronalTaxa() {
        return vlAliquotaPatronalTaxa;
    }

    public void setVlAliquotaPatronalTaxa(BigDecimal vlAliquotaPatronalTaxa) {
        this.vlAliquotaPatronalTaxa = vlAliquotaPatronalTaxa;
    }

    public BigDecimal getVlAliquotaInativos() {
		return this.vlAliquotaInativos;
	}

	public void setVlAliquotaInativos(BigDecimal vlAliquotaInativos) {
		this.vlAliquotaInativos = vlAliquotaInativos;
	}

    public BigDecimal getVlTetoInativos() {
        return vlTetoInativos;
    }

    public void setVlTetoInativos(BigDecimal vlTetoInativos) {
        this.vlTetoInativos = vlTetoInativos;
    }

    public BigDecimal getVlAliquotaPatronalRat() {
		return vlAliquotaPatronalRat;
	}

	public void setVlAliquotaPatronalRat(BigDecimal vlAliquotaPatronalRat) {
		this.vlAliquotaPatronalRat = vlAliquotaPatronalRat;
	}

	public BigDecimal getVlAliquotaPatronalFap() {
		return vlAliquotaPatronalFap;
	}

	public void setVlAliquotaPatronalFap(BigDecimal vlAliquotaPatronalFap) {
		this.vlAliquotaPatronalFap = vlAliquotaPatronalFap;
	}

	public List<SrhPrevidenciaSFModel> getPrevidenciaSFCollection() {
		return previdenciaSFCollection;
	}

	public void setPrevidenciaSFCollection(List<SrhPrevidenciaSFModel> previdenciaSFCollection) {
		this.previdenciaSFCollection = previdenciaSFCollection;
	}

	public List<SrhPrevidenciaFaixaModel> getPrevidenciaFaixaCollection() {
		return previdenciaFaixaCollection;
	}

	public void setPrevidenciaFaixaCollection(List<SrhPrevidenciaFaixaModel> previdenciaFaixaCollection) {
		this.previdenciaFaixaCollection = previdenciaFaixaCollection;
	}

	public BigDecimal getVlAliquotaPatronalSuplementar() {
		return vlAliquotaPatronalSuplementar;
	}

	public void setVlAliquotaPatronalSuplementar(BigDecimal vlAliquotaPatronalSuplementar) {
		this.vlAliquotaPatronalSuplementar = vlAliquotaPatronalSuplementar;
	}

	@Override
	public Date getDataDeAlteracao() {
		return dtVigenciaPrevidencia;
	}

	/**
	 * Inherits the preconditions of getFaixaAliquotaPrevidenciaPorValorBase, so it never returns a
	 * missing band: an empty band list throws instead of yielding null.
	 */
	public BigDecimal getAliquotaPrevidenciaPorBase(BigDecimal valorBase){
		SrhPrevidenciaFaixaModel faixa = getFaixaAliquotaPrevidenciaPorValorBase(valorBase);
        return faixa.getVlAliquotaPrevidencia();
    }

	/**
	 * Returns zero whenever no band matches: null or empty list, or a base above every ceiling.
	 */
	public BigDecimal getValorCotaSalarioFamiliaPorValorBase(BigDecimal valorBase){
		SrhPrevidenciaSFModel sf = getFaixaSalarioFamiliaPorValorBase(valorBase);
		
		if(sf != null){
			return sf.getVlBeneficioSF();
		}
		
		return BigDecimal.ZERO;
    }


	/**
	 * Ceilings 1000, 2000 and 3000: base 1500 gets the 2000 band, base 2000 also gets the 2000
	 * band because the test is <=, and base 5000 matches none and falls back to the 3000 band. A
	 * null collection fails in the copy constructor and an empty one fails in get(-1), so callers
	 * need at least one band.
	 */
	public SrhPrevidenciaFaixaModel getFaixaAliquotaPrevidenciaPorValorBase(BigDecimal vlBase) {
		List<SrhPrevidenciaFaixaModel> faixas = getFaixasAliquotasOrdenadasPorValor();
		
		for (SrhPrevidenciaFaixaModel faixa : faixas) {
			if(vlBase.compareTo(faixa.getVlFaixaPrevidencia()) <= 0)
				return faixa;
		}

		return faixas.get(faixas.size() - 1);
	}

	/**
	 * Sorting by rate rather than ceiling means the result is the highest-rate band, which need
	 * not be the highest-ceiling band. Because Collections.sort is stable, among equal rates the
	 * last one in list order wins.
	 */
	public SrhPrevidenciaFaixaModel obterMaiorFaixaAliquotaPrevidencia() {
		if(previdenciaFaixaCollection == null || previdenciaFaixaCollection.isEmpty()){
			return null;
		}
		
		List<SrhPrevidenciaFaixaModel> faixas = getFaixasAliquotasOrdenadasPorAliquota();
		
		return faixas.get(faixas.size() - 1);
	}
	
	/**
	 * The highest-ceiling band. Unlike obterMaiorFaixaAliquotaPrevidencia there is no empty check,
	 * so at least one band is required.
	 */
	public SrhPrevidenciaFaixaModel obterMaiorFaixaPrevidencia() {		
		List<SrhPrevidenciaFaixaModel> faixas = getFaixasAliquotasOrdenadasPorValor();
		
		return faixas.get(faixas.size() - 1);
	}

	/**
	 * With ceilings 500 and 900, base 700 gives the 900 band, but base 1000 gives null. Here there
	 * is no fallback to the top band.
	 */
	public SrhPrevidenciaSFModel getFaixaSalarioFamiliaPorValorBase(BigDecimal vlBase){
		if(previdenciaSFCollection == null || previdenciaSFCollection.isEmpty()) return null;
		
		List<SrhPrevidenciaSFModel> faixas = getFaixasSalarioFamiliaOrdenadasPorValor();
		
		for (SrhPrevidenciaSFModel faixa : faixas) {
			if(vlBase.compareTo(faixa.getVlFaixaSF()) <= 0)
				return faixa;
		}
		
		return null;
    }
	
	/**
	 * Sorting a copy leaves the mapped collection's order untouched. Every band needs a non-null
	 * ceiling, or the comparator throws.
	 */
	private List<SrhPrevidenciaFaixaModel> getFaixasAliquotasOrdenadasPorValor(){
		List<SrhPrevidenciaFaixaModel> faixas = new ArrayList<SrhPrevidenciaFaixaModel>(previdenciaFaixaCollection);
		Collections.sort(faixas, new Comparator<SrhPrevidenciaFaixaModel>() {
			@Override
			public int compare(SrhPrevidenciaFaixaModel o1, SrhPrevidenciaFaixaModel o2) {
				return o1.getVlFaixaPrevidencia().compareTo(o2.getVlFaixaPrevidencia());
			}
		});
		return faixas;
	}
	
	/**
	 * Same copy-and-sort as above, keyed on the rate; a null rate makes the comparator throw.
	 */
	private List<SrhPrevidenciaFaixaModel> getFaixasAliquotasOrdenadasPorAliquota(){
		List<SrhPrevidenciaFaixaModel> faixas = new ArrayList<SrhPrevidenciaFaixaModel>(previdenciaFaixaCollection);
		Collections.sort(faixas, new Comparator<SrhPrevidenciaFaixaModel>() {
			@Override
			public int compare(SrhPrevidenciaFaixaModel o1, SrhPrevidenciaFaixaModel o2) {
				return o1.getVlAliquotaPrevidencia().compareTo(o2.getVlAliquotaPrevidencia());
			}
		});
		return faixas;
	}
	
	/**
	 * Family-allowance counterpart of the ceiling sort; only called after the null/empty guard in
	 * getFaixaSalarioFamiliaPorValorBase.
	 */
	private List<SrhPrevidenciaSFModel> getFaixasSalarioFamiliaOrdenadasPorValor(){
		List<SrhPrevidenciaSFModel> faixas = new ArrayList<SrhPrevidenciaSFModel>(previdenciaSFCollection);
		Collections.sort(faixas, new Comparator<SrhPrevidenciaSFModel>() {
			@Override
			public int compare(SrhPrevidenciaSFModel o1, SrhPrevidenciaSFModel o2) {
				return o1.getVlFaixaSF().compareTo(o2.getVlFaixaSF());
			}
		});
		return faixas;
	}
	
	/**
	 * Only the id feeds the hash, so the hash changes when persisting assigns an id. An instance
	 * stored in a hash-based collection before that is then looked up under the old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idPrevidenciaVigencia == null) ? 0 : idPrevidenciaVigencia.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so an instance of any subclass never equals a plain
		// instance with the same id.
		if (getClass() != obj.getClass())
			return false;
		SrhPrevidenciaVigenciaModel other = (SrhPrevidenciaVigenciaModel) obj;
		// Two instances that both have a null id compare equal, whatever their other fields hold.
		if (idPrevidenciaVigencia == null) {
			if (other.idPrevidenciaVigencia != null)
				return false;
		} else if (!idPrevidenciaVigencia.equals(other.idPrevidenciaVigencia))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "SrhPrevidenciaVigenciaModel [idPrevidenciaVigencia=" + idPrevidenciaVigencia + "]";
	}

    public BigDecimal getVlAliquotaContribuinteIndividual() {
        return vlAliquotaContribuinteIndividual;
    }

    public void setVlAliquotaContribuinteIndividual(BigDecimal vlAliquotaContribuinteIndividual) {
        this.vlAliquotaContribuinteIndividual = vlAliquotaContribuinteIndividual;
    }

    public BigDecimal getVlAliquotaPatronalContribuinteIndividual() {
        return vlAliquotaPatronalContribuinteIndividual;
    }

    public void setVlAliquotaPatronalContribuinteIndividual(BigDecimal vlAliquotaPatronalContribuinteIndividual) {
        this.vlAliquotaPatronalContribuinteIndividual = vlAliquotaPatronalContribuinteIndividual;
    }

	public List<SrhPrevidenciaFaixaAposentadoPensionistaModel> getPrevidenciaFaixaApoPen() {
		return previdenciaFaixaApoPen;
	}

	public void setPrevidenciaFaixaApoPen(List<SrhPrevidenciaFaixaAposentadoPensionistaModel> previdenciaFaixaApoPen) {
		this.previdenciaFaixaApoPen = previdenciaFaixaApoPen;
	}

	public TpFaixaPrevidenciaAposentadoPensionistaType getTipoFaixaAposentadoPensionista() {
		return tipoFaixaAposentadoPensionista;
	}

	public void setTipoFaixaAposentadoPensionista(TpFaixaPrevidenciaAposentadoPensionistaType tipoFaixaAposentadoPensionista) {
		this.tipoFaixaAposentadoPensionista = tipoFaixaAposentadoPensionista;
	}

	/**
	 * Treats a null type as fixed rate, so rows saved before the type was set behave as
	 * ALIQUOTA_FIXA.
	 */
	public boolean isTipoFaixaFixaParaAposentadoPensionista() {
		return tipoFaixaAposentadoPensionista == null
				|| TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_FIXA.equals(tipoFaixaAposentadoPensionista);
	}

	/**
	 * Like the other band lookups, this one walks a copy of the bands sorted by ascending ceiling,
	 * so the first band whose ceiling covers vlBase matches. It returns null
	 * when the list is null or empty, and also when vlBase exceeds every ceiling, rather than
	 * falling back to the highest band.
	 */
	public BigDecimal obterAliquotaAposentadoPensionistaPorValorBase(BigDecimal vlBase) {
		if(previdenciaFaixaApoPen == null || previdenciaFaixaApoPen.isEmpty()){
			return null;
		}

		List<SrhPrevidenciaFaixaAposentadoPensionistaModel> faixas = new ArrayList<SrhPrevidenciaFaixaAposentadoPensionistaModel>(previdenciaFaixaApoPen);
		// Stable sort: bands with equal ceilings keep their list order, and the earlier one wins
		// the match below.
		Collections.sort(faixas, new Comparator<SrhPrevidenciaFaixaAposentadoPensionistaModel>() {
			@Override
			public int compare(SrhPrevidenciaFaixaAposentadoPensionistaModel o1, SrhPrevidenciaFaixaAposentadoPensionistaModel o2) {
				return o1.getVlFaixaPrevidencia().compareTo(o2.getVlFaixaPrevidencia());
			}
		});
		
		for (SrhPrevidenciaFaixaAposentadoPensionistaModel faixa : faixas) {
			if(vlBase.compareTo(faixa.getVlFaixaPrevidencia()) <= 0)
				return faixa.getVlAliquotaPrevidencia();
		}

		return null;
	}

    public TpSimNaoType getBeneficenteEbas() {
        return beneficenteEbas;
    }

    public void setBeneficenteEbas(TpSimNaoType beneficenteEbas) {
        this.beneficenteEbas = beneficenteEbas;
    }

    public BigDecimal getVlAliquotaEbas() {
        return vlAliquotaEbas;
    }

    public void setVlAliquotaEbas(BigDecimal vlAliquotaEbas) {
        this.vlAliquotaEbas = vlAliquotaEbas;
    }

}
