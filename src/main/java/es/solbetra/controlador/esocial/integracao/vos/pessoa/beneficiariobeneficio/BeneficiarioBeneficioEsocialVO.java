package es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import java.util.Date;
import java.util.List;

public class BeneficiarioBeneficioEsocialVO extends ObjetoBaseEnvioEsocial {
	private String descricao;
	private Integer idSrh;

	public BeneficiarioBeneficioEsocialVO(SrhAposentadoModel srhAposentadoModel, List list, boolean indicador, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public BeneficiarioBeneficioEsocialVO(SrhPensionistaModel srhPensionistaModel, List list, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}
}
