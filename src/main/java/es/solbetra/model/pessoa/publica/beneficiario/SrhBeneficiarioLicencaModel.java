package es.solbetra.model.pessoa.publica.beneficiario;

import java.util.Date;

public class SrhBeneficiarioLicencaModel {
	private Date dataFim;
	private Date dataInicio;

	public Date getDataFim() {
		return dataFim;
	}

	public Date getDataInicio() {
		return dataInicio;
	}
}
