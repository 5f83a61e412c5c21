package es.solbetra.controlador.esocial.integracao.s2399;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import java.util.List;

public class EsocialGeradorEnvios2399Mensal extends GeradorEnviosPeriodicos {
	public EsocialGeradorEnvios2399Mensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, Integer matricula) {
		super(mes, ano, tipoApuracao, cpf, matricula);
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
