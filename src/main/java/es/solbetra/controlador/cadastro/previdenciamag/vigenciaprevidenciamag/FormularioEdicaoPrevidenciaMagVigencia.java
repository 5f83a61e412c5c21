package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FormularioEdicaoPrevidenciaMagVigencia {
	private Integer idPrevidenciaVigencia;
	private EsMensagens esMensagens;
	private Integer idPrevidencia;
	private List<PrevidenciaMagFaixaModelView> listaPrevidenciaFaixa;
	private List<PrevidenciaMagFaixaModelView> listaPrevidenciaFaixaAposentadoPensionista;
	private TpFaixaPrevidenciaAposentadoPensionistaType tipoFaixaAposentadoPensionista;
	private List<PrevidenciaMagSalarioFamiliaModelView> listaPrevidenciaSalarioFamilia;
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

	public FormularioEdicaoPrevidenciaMagVigencia() {
	}

	public FormularioEdicaoPrevidenciaMagVigencia(SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}
}
