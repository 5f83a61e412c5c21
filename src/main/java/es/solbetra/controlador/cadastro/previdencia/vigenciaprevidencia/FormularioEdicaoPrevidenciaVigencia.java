/*
 * Backs an edit form that starts either empty or filled from an SrhPrevidenciaVigenciaModel. The
 * model constructor copies the id, date, rates, ceiling and flags. It turns the general brackets,
 * the retired-and-pensioner brackets and the SalarioFamilia brackets into view objects. It then
 * sorts each list ascending by its bracket value. Messages and the option list are attached
 * afterwards through setters.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import java.util.ArrayList;
import java.util.Comparator;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FormularioEdicaoPrevidenciaVigencia {
	private Integer idPrevidenciaVigencia;
	/**
	 * Starts as an empty EsMensagens, so getEsMensagens returns null only if setEsMensagens was
	 * given null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idPrevidencia;
	/**
	 * The three lists start empty, so both constructors leave them non-null even when the model
	 * has no collection.
	 */
	private List<PrevidenciaFaixaModelView> listaPrevidenciaFaixa = new ArrayList<>();
	private List<PrevidenciaFaixaModelView> listaPrevidenciaFaixaAposentadoPensionista = new ArrayList<>();
	/**
	 * Copied from the model and not derived from listaPrevidenciaFaixaAposentadoPensionista.
	 */
	private TpFaixaPrevidenciaAposentadoPensionistaType tipoFaixaAposentadoPensionista;
	private List<PrevidenciaSalarioFamiliaModelView> listaPrevidenciaSalarioFamilia = new ArrayList<>();
	private Date dtVigenciaPrevidencia;
	private BigDecimal vlAliquotaPatronal;
	private BigDecimal vlAliquotaPatronalRat;
	private BigDecimal vlAliquotaPatronalFap;
	private BigDecimal vlAliquotaContribuinteIndividual;
	private BigDecimal vlAliquotaPatronalContribuinteIndividual;
	private TpSimNaoType beneficenteEbas;
	private BigDecimal vlAliquotaEbas;
	private BigDecimal vlAliquotaPatronalTaxa;
	private BigDecimal vlAliquotaPatronalSuplementar;
	private BigDecimal vlAliquotaInativos;
	private BigDecimal vlTetoInativos;
	/**
	 * A setter-only option list that neither constructor fills.
	 */
	private List opcoesPrevidencia;

	public Integer getIdPrevidenciaVigencia() {
		return idPrevidenciaVigencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public List<PrevidenciaFaixaModelView> getListaPrevidenciaFaixa() {
		return listaPrevidenciaFaixa;
	}

	public List<PrevidenciaFaixaModelView> getListaPrevidenciaFaixaAposentadoPensionista() {
		return listaPrevidenciaFaixaAposentadoPensionista;
	}

	public TpFaixaPrevidenciaAposentadoPensionistaType getTipoFaixaAposentadoPensionista() {
		return tipoFaixaAposentadoPensionista;
	}

	public List<PrevidenciaSalarioFamiliaModelView> getListaPrevidenciaSalarioFamilia() {
		return listaPrevidenciaSalarioFamilia;
	}

	public Date getDtVigenciaPrevidencia() {
		return dtVigenciaPrevidencia;
	}

	public BigDecimal getVlAliquotaPatronal() {
		return vlAliquotaPatronal;
	}

	public BigDecimal getVlAliquotaPatronalRat() {
		return vlAliquotaPatronalRat;
	}

	public BigDecimal getVlAliquotaPatronalFap() {
		return vlAliquotaPatronalFap;
	}

	public BigDecimal getVlAliquotaContribuinteIndividual() {
		return vlAliquotaContribuinteIndividual;
	}

	public BigDecimal getVlAliquotaPatronalContribuinteIndividual() {
		return vlAliquotaPatronalContribuinteIndividual;
	}

	public TpSimNaoType getBeneficenteEbas() {
		return beneficenteEbas;
	}

	public BigDecimal getVlAliquotaEbas() {
		return vlAliquotaEbas;
	}

	public BigDecimal getVlAliquotaPatronalTaxa() {
		return vlAliquotaPatronalTaxa;
	}

	public BigDecimal getVlAliquotaPatronalSuplementar() {
		return vlAliquotaPatronalSuplementar;
	}

	public BigDecimal getVlAliquotaInativos() {
		return vlAliquotaInativos;
	}

	public BigDecimal getVlTetoInativos() {
		return vlTetoInativos;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	/**
	 * Leaves every id, date and value null and the three lists empty.
	 */
	public FormularioEdicaoPrevidenciaVigencia() {
	}

	/**
	 * Precondition: model must not be null, or the first getter call throws NullPointerException.
	 */
	public FormularioEdicaoPrevidenciaVigencia(SrhPrevidenciaVigenciaModel model) {
		this.idPrevidenciaVigencia = model.getIdPrevidenciaVigencia();
		// Without a linked previdencia, idPrevidencia stays null instead of failing.
		if (model.getPrevidencia() != null) {
			this.idPrevidencia = model.getPrevidencia().getIdPrevidencia();
		}
		this.dtVigenciaPrevidencia = model.getDtVigenciaPrevidencia();
		this.vlAliquotaPatronal = model.getVlAliquotaPatronal();
		this.vlAliquotaPatronalRat = model.getVlAliquotaPatronalRat();
		this.vlAliquotaPatronalFap = model.getVlAliquotaPatronalFap();
		this.vlAliquotaContribuinteIndividual = model.getVlAliquotaContribuinteIndividual();
		this.vlAliquotaPatronalContribuinteIndividual = model.getVlAliquotaPatronalContribuinteIndividual();
		this.beneficenteEbas = model.getBeneficenteEbas();
		this.vlAliquotaEbas = model.getVlAliquotaEbas();
		this.vlAliquotaPatronalTaxa = model.getVlAliquotaPatronalTaxa();
		this.vlAliquotaPatronalSuplementar = model.getVlAliquotaPatronalSuplementar();
		this.vlAliquotaInativos = model.getVlAliquotaInativos();
		this.vlTetoInativos = model.getVlTetoInativos();
		this.tipoFaixaAposentadoPensionista = model.getTipoFaixaAposentadoPensionista();
		// A null collection leaves its list empty; otherwise each source element becomes one view
		// object.
		if (model.getPrevidenciaFaixaCollection() != null) {
			for (SrhPrevidenciaFaixaModel faixa : model.getPrevidenciaFaixaCollection()) {
				this.listaPrevidenciaFaixa.add(new PrevidenciaFaixaModelView(faixa));
			}
			// Sorts ascending by vlFaixaPrevidencia with null values last. List.sort is stable, so
			// equal values keep the collection's iteration order. For values 3000, null and 1500
			// the list becomes 1500, 3000, null.
			this.listaPrevidenciaFaixa.sort(Comparator.comparing(PrevidenciaFaixaModelView::getVlFaixaPrevidencia, Comparator.nullsLast(Comparator.naturalOrder())));
		}
		if (model.getPrevidenciaFaixaApoPen() != null) {
			for (SrhPrevidenciaFaixaAposentadoPensionistaModel faixa : model.getPrevidenciaFaixaApoPen()) {
				// These elements use the PrevidenciaFaixaModelView overload taking
				// SrhPrevidenciaFaixaAposentadoPensionistaModel. Both bracket lists therefore
				// share one element type and are sorted by the same key.
				this.listaPrevidenciaFaixaAposentadoPensionista.add(new PrevidenciaFaixaModelView(faixa));
			}
			this.listaPrevidenciaFaixaAposentadoPensionista.sort(Comparator.comparing(PrevidenciaFaixaModelView::getVlFaixaPrevidencia, Comparator.nullsLast(Comparator.naturalOrder())));
		}
		if (model.getPrevidenciaSFCollection() != null) {
			for (SrhPrevidenciaSFModel faixa : model.getPrevidenciaSFCollection()) {
				this.listaPrevidenciaSalarioFamilia.add(new PrevidenciaSalarioFamiliaModelView(faixa));
			}
			// Same ordering on vlFaixaSF, so values 2.5, null and 1.0 become 1.0, 2.5, null.
			this.listaPrevidenciaSalarioFamilia.sort(Comparator.comparing(PrevidenciaSalarioFamiliaModelView::getVlFaixaSF, Comparator.nullsLast(Comparator.naturalOrder())));
		}
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}
}
