package es.solbetra.business.esocial.rescisao;

import es.dao.Conexao;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import java.util.Date;

public class RescisaoEsocialBO {
	public static SrhRescisaoModel obterRescisao(Conexao conexao, Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
