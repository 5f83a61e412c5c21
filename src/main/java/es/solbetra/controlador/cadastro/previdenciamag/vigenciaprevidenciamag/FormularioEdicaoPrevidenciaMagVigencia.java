/*
 * Edit-form state for one previdência vigência, either left empty by the no-argument constructor
 * or filled from a SrhPrevidenciaVigenciaModel by the second one. That constructor copies the
 * rates, the ceiling, the date and the band type. It then turns each of the model's three child
 * collections into view rows and sorts each list by its band value, ascending with nulls last. The
 * three row lists and the message holder are created as empty objects, so their getters do not
 * return null even when the model has no children.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import java.util.ArrayList;
import java.util.Comparator;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FormularioEdicaoPrevidenciaMagVigencia {
	private Integer idPrevidenciaVigencia;
	/**
	 * Starts as an empty holder; setEsMensagens replaces it as given, so passing null there makes
	 * getEsMensagens return null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idPrevidencia;
	private List<PrevidenciaMagFaixaModelView> listaPrevidenciaFaixa = new ArrayList<>();
	private List<PrevidenciaMagFaixaModelView> listaPrevidenciaFaixaAposentadoPensionista = new ArrayList<>();
	private TpFaixaPrevidenciaAposentadoPensionistaType tipoFaixaAposentadoPensionista;
	private List<PrevidenciaMagSalarioFamiliaModelView> listaPrevidenciaSalarioFamilia = new ArrayList<>();
	private Date dtVigenciaPrevidencia;
	private BigDecimal vlAliquotaPatronal;
	private BigDecimal vlAliquotaPatronalRat;
	private BigDecimal vlAliquotaPatronalFap;
	private BigDecimal vlAliquotaContribuinteIndividual;
	private BigDecimal vlAliquotaPatronalContribuinteIndividual;
	private BigDecimal vlAliquotaPatronalTaxa;
	private BigDecimal vlAliquotaPatronalSuplementar;
	private BigDecimal vlAliquotaInativos;
	private BigDecimal vlTetoInativos;
	/**
	 * Raw list of options, filled only from outside through setOpcoesPrevidencia.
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

	public List<PrevidenciaMagFaixaModelView> getListaPrevidenciaFaixa() {
		return listaPrevidenciaFaixa;
	}

	public List<PrevidenciaMagFaixaModelView> getListaPrevidenciaFaixaAposentadoPensionista() {
		return listaPrevidenciaFaixaAposentadoPensionista;
	}

	public TpFaixaPrevidenciaAposentadoPensionistaType getTipoFaixaAposentadoPensionista() {
		return tipoFaixaAposentadoPensionista;
	}

	public List<PrevidenciaMagSalarioFamiliaModelView> getListaPrevidenciaSalarioFamilia() {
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
	 * Leaves every scalar field null, while the lists and the message holder keep their empty
	 * initial values.
	 */
	public FormularioEdicaoPrevidenciaMagVigencia() {
	}

	/**
	 * The model must not be null, because its first getter call would throw. Children are wrapped
	 * in new view objects held in this form's own lists, so adding to or removing from these lists
	 * does not change the model's collections.
	 */
	public FormularioEdicaoPrevidenciaMagVigencia(SrhPrevidenciaVigenciaModel model) {
		this.idPrevidenciaVigencia = model.getIdPrevidenciaVigencia();
		// Without a linked previdência, idPrevidencia stays null instead of throwing.
		if (model.getPrevidencia() != null) {
			this.idPrevidencia = model.getPrevidencia().getIdPrevidencia();
		}
		this.dtVigenciaPrevidencia = model.getDtVigenciaPrevidencia();
		this.vlAliquotaPatronal = model.getVlAliquotaPatronal();
		this.vlAliquotaPatronalRat = model.getVlAliquotaPatronalRat();
		this.vlAliquotaPatronalFap = model.getVlAliquotaPatronalFap();
		this.vlAliquotaContribuinteIndividual = model.getVlAliquotaContribuinteIndividual();
		this.vlAliquotaPatronalContribuinteIndividual = model.getVlAliquotaPatronalContribuinteIndividual();
		this.vlAliquotaPatronalTaxa = model.getVlAliquotaPatronalTaxa();
		this.vlAliquotaPatronalSuplementar = model.getVlAliquotaPatronalSuplementar();
		this.vlAliquotaInativos = model.getVlAliquotaInativos();
		this.vlTetoInativos = model.getVlTetoInativos();
		this.tipoFaixaAposentadoPensionista = model.getTipoFaixaAposentadoPensionista();
		// A null collection skips both the copy and the sort, leaving the list empty.
		if (model.getPrevidenciaFaixaCollection() != null) {
			for (SrhPrevidenciaFaixaModel faixa : model.getPrevidenciaFaixaCollection()) {
				this.listaPrevidenciaFaixa.add(new PrevidenciaMagFaixaModelView(faixa));
			}
			// Sorts by band value ascending with null values last, so bands of 3000, null and 1500
			// end as 1500, 3000, null; List.sort is stable, so rows with equal values keep the
			// model's iteration order.
			this.listaPrevidenciaFaixa.sort(Comparator.comparing(PrevidenciaMagFaixaModelView::getVlFaixaPrevidencia, Comparator.nullsLast(Comparator.naturalOrder())));
		}
		// Retiree and pensioner bands go through the second view constructor and the same
		// null-last ascending sort, kept in a list separate from the active bands.
		if (model.getPrevidenciaFaixaApoPen() != null) {
			for (SrhPrevidenciaFaixaAposentadoPensionistaModel faixa : model.getPrevidenciaFaixaApoPen()) {
				this.listaPrevidenciaFaixaAposentadoPensionista.add(new PrevidenciaMagFaixaModelView(faixa));
			}
			this.listaPrevidenciaFaixaAposentadoPensionista.sort(Comparator.comparing(PrevidenciaMagFaixaModelView::getVlFaixaPrevidencia, Comparator.nullsLast(Comparator.naturalOrder())));
		}
		if (model.getPrevidenciaSFCollection() != null) {
			for (SrhPrevidenciaSFModel faixa : model.getPrevidenciaSFCollection()) {
				this.listaPrevidenciaSalarioFamilia.add(new PrevidenciaMagSalarioFamiliaModelView(faixa));
			}
			// Family-salary rows are ordered by vlFaixaSF, not by the benefit value, with nulls
			// last.
			this.listaPrevidenciaSalarioFamilia.sort(Comparator.comparing(PrevidenciaMagSalarioFamiliaModelView::getVlFaixaSF, Comparator.nullsLast(Comparator.naturalOrder())));
		}
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}
}
