package es.solbetra.controlador.esocial.integracao.s1202.v2;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import java.util.List;

public class EsocialGeradorEnvios1202MensalV2 extends GeradorEnviosPeriodicos {
	public EsocialGeradorEnvios1202MensalV2(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		throw new UnsupportedOperationException("GAP");
	}
}
