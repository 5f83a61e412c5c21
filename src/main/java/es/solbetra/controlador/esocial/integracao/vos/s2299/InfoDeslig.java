package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import java.util.Date;
import java.util.List;

public class InfoDeslig {
	private SimNaoEsocialType indPagtoAPI;
	private PensaoAlimenticiaEsocialType pensAlim;
	private VerbasResc verbasResc;
	private List consigFGTS;
	private Date dtDeslig;
	private Object dtAvPrv;
	private Object dtProjFimAPI;
	private Object percAliment;
	private Object vrAlim;
	private Object mtvDeslig;

	public SimNaoEsocialType getIndPagtoAPI() {
		return indPagtoAPI;
	}

	public PensaoAlimenticiaEsocialType getPensAlim() {
		return pensAlim;
	}

	public void setConsigFGTS(List consigFGTS) {
		this.consigFGTS = consigFGTS;
	}

	public void setDtDeslig(Date dtDeslig) {
		this.dtDeslig = dtDeslig;
	}

	public void setDtAvPrv(Object dtAvPrv) {
		this.dtAvPrv = dtAvPrv;
	}

	public void setDtProjFimAPI(Object dtProjFimAPI) {
		this.dtProjFimAPI = dtProjFimAPI;
	}

	public void setPercAliment(Object percAliment) {
		this.percAliment = percAliment;
	}

	public void setVrAlim(Object vrAlim) {
		this.vrAlim = vrAlim;
	}

	public void setVerbasResc(VerbasResc verbasResc) {
		this.verbasResc = verbasResc;
	}

	public void setMtvDeslig(Object mtvDeslig) {
		this.mtvDeslig = mtvDeslig;
	}

	public void setIndPagtoAPI(SimNaoEsocialType indPagtoAPI) {
		this.indPagtoAPI = indPagtoAPI;
	}

	public void setPensAlim(PensaoAlimenticiaEsocialType pensAlim) {
		this.pensAlim = pensAlim;
	}

	public VerbasResc getVerbasResc() {
		return verbasResc;
	}
}
