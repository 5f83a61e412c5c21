package es.solbetra.servicos.remessadirf;

import es.brucutu.business.MesType;
import es.dao.Conexao;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import java.util.List;

public class SrhRemessaDirfServico {
	public SrhRemessaDirfServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhItemCalculoModel> getRemessaDirf(Object valor, Integer numero1, TpPeriodoRemessaDirfType tpPeriodoRemessaDirfType, MesType mesType1, MesType mesType2, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Scp55PagamentoEfetivadoModel> listaDiarias(Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Scp55EstornoPagamentoModel> listaEstornoDiarias(Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhBeneficiarioPensaoAlimenticiaModel> listaBeneficiariosPensaoAlimenticia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
