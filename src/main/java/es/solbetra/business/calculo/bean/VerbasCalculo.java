package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.bean.remoververbas.VerbasCalculoRemoverVerbasFuncaoEspecifica;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class VerbasCalculo {
	public void addVerbasTiposPessoas(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addVerbasCargos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addVerbasMatriculas(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addVerbasCalculoRemoverVerbasFuncaoEspecifica(VerbasCalculoRemoverVerbasFuncaoEspecifica verbasCalculoRemoverVerbasFuncaoEspecifica) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasAposentadoPorTipoCalculo(SrhAposentadoModel srhAposentadoModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasConselheiroPorTipoCalculo(SrhConselheiroTutelarModel srhConselheiroTutelarModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasPensionistaPorTipoCalculo(SrhPensionistaModel srhPensionistaModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasServidorPorTipoCalculo(SrhServidorModel srhServidorModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List getVerbasBeneficiarioPorTipoCalculo(SrhBeneficiarioModel srhBeneficiarioModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addVerbasNaoCalcular(VerbasNaoCalcularCalc verbasNaoCalcularCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
