/*
 * View model of one SEFIP remittance, used by both the list and edit screens. One constructor
 * copies the fields from a stored SrhRemessaSefipModel; the other leaves them empty for a new
 * remittance. Records 00, 10 and 12 are always present, with their values inside them.
 * ValidaCamposDaTela reads these records and the competence.
 */
package es.solbetra.controlador.exportacao.sefip.modelview;

import es.brucutu.model.Competencia;
import es.solbetra.model.exportacao.sefip.CompetenciaSefip;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

import java.util.Date;

public class RemessaModelView {
	/**
	 * The month number that marks a thirteenth-salary competence.
	 */
	private static final int MES_DECIMO_TERCEIRO = 13;

	/**
	 * Records 12, 10 and 00 are created at declaration, so their getters never return null, even
	 * after the no-argument constructor.
	 */
	private Registro12ModelView registro12 = new Registro12ModelView();
	private CompetenciaSefip competencia;
	private Registro10ModelView registro10 = new Registro10ModelView();
	private Registro00ModelView registro00 = new Registro00ModelView();
	private Integer idRemessaSefip;
	private Date dataGeracao;

	/**
	 * Leaves id, competence and generation date null. With a null id, the duplicate check treats
	 * this remittance as new.
	 */
	public RemessaModelView() {
	}

	/**
	 * Copia da remessa gravada o que a tela mostra: competência, código de recolhimento, totais de
	 * salário-família e maternidade e a dedução do 13º de licença-maternidade.
	 */
	public RemessaModelView(SrhRemessaSefipModel srhRemessaSefipModel) {
		this.idRemessaSefip = srhRemessaSefipModel.getIdRemessaSefip();
		// Competencia takes the year first and then the month, which is the reverse of the field
		// order in the screen's validation.
		this.competencia = new CompetenciaSefip(new Competencia(srhRemessaSefipModel.getAno(), srhRemessaSefipModel.getMes()));
		this.dataGeracao = srhRemessaSefipModel.getDataGeracao();
		this.registro00.setCodigoDeRecolhimento(srhRemessaSefipModel.getCodigoRecolhimento());
		this.registro10.setTotalSalarioFamilia(srhRemessaSefipModel.getTotalSalarioFamilia());
		this.registro10.setTotalSalarioMaternidade(srhRemessaSefipModel.getTotalSalarioMaternidade());
		// When the stored deduction is null, record 12 keeps a null value instead of 0.
		if (srhRemessaSefipModel.getValorTotalDeducao13SalarioLicencaMaternidade() != null) {
			this.registro12.setValorTotalDeducao13SalarioLicencaMaternidade(srhRemessaSefipModel.getValorTotalDeducao13SalarioLicencaMaternidade().doubleValue());
		}
	}

	public void setIdRemessaSefip(Integer idRemessaSefip) {
		this.idRemessaSefip = idRemessaSefip;
	}

	public Registro12ModelView getRegistro12() {
		return registro12;
	}

	public CompetenciaSefip getCompetencia() {
		return competencia;
	}

	public Registro10ModelView getRegistro10() {
		return registro10;
	}

	public boolean ehDecimoTerceiro() {
		// Returns false when there is no competence or no month. Otherwise it is true only for
		// month 13.
		return competencia != null && competencia.getMes() != null && competencia.getMes() == MES_DECIMO_TERCEIRO;
	}

	public Registro00ModelView getRegistro00() {
		return registro00;
	}

	public void setCompetencia(CompetenciaSefip competencia) {
		this.competencia = competencia;
	}

	public Integer getIdRemessaSefip() {
		return idRemessaSefip;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}
}
